/*
 * Holds the observable state shared by the bank forms: the holder and number text, the list of
 * banks, the chosen bank and the dropdown's text. isValid passes only when holder and number are
 * non-empty and a bank is chosen.
 */
package app.verification;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.autocomplete.AutoCompleteBinder;
import app.helpers.ObservableString;
import app.model.Bank;

public class BaseVerificationViewModel extends androidx.databinding.BaseObservable {
    public final ObservableString holderReady = new ObservableString();
    public final ObservableString numberReady = new ObservableString();
    public final ObservableArrayList<Bank> banks = new ObservableArrayList<>();
    public final ObservableField<Bank> selectedBank = new ObservableField<>();
    public final ObservableString bankNameReady = new ObservableString();

    public boolean isValid() {
        return holderReady.isNotEmpty()
                && numberReady.isNotEmpty()
                && selectedBank.get() != null;
    }

    /**
     * Hands banks, selectedBank and bankNameReady to an AutoCompleteBinder and passes callback
     * through to its bind call.
     */
    void bindDropdown(ArrayAdapter<Bank> banksAdapter, AutoCompleteTextView view, final Runnable callback) {
        AutoCompleteBinder<Bank> binder = new AutoCompleteBinder<>(banks, selectedBank, bankNameReady);
        binder.bind(banksAdapter, view, callback);
    }
}
