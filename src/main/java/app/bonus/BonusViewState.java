package app.bonus;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import app.model.Currency;

/**
 * What the bonus tab's layout shows: the demographics stages done, which unlock the bonus cards,
 * and the coin balance in its currency.
 */
public class BonusViewState extends BaseObservable {
    public final ObservableBoolean essentialCompleted = new ObservableBoolean();
    public final ObservableBoolean basicCompleted = new ObservableBoolean();
    public final ObservableBoolean supplementaryCompleted = new ObservableBoolean();
    public final ObservableDouble nortetroBalance = new ObservableDouble();
    public final ObservableField<Currency> currency = new ObservableField<>();
    /** Whether the coin banner shows its second card in place of the first. */
    public final ObservableBoolean expanded = new ObservableBoolean();
}
