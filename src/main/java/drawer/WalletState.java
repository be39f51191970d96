package drawer;

import androidx.databinding.ObservableField;

import app.model.Currency;

/**
 * The two texts are fixed at construction; amount and currency live in their own ObservableField fields.
 */
public class WalletState {
    public final ObservableField<Double> amountLive = new ObservableField<>();
    public final ObservableField<Currency> moneyLive = new ObservableField<>();
    public final String primaryText;
    public final String secondaryText;

    public WalletState(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
