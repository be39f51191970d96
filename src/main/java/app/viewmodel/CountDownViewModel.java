package app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.fendanix.android.R;

/**
 * State of the code-entry screen (SpecificVerificationActivity): the texts for the phone or the
 * email flow, and the code the user types. The input writes into text; code is the same field,
 * read when the code is submitted. The verify (secondary) button is enabled once a code is typed.
 */
public class CountDownViewModel extends BaseObservable {
    /** Property id the binding re-reads isSecondaryButtonEnabled() on. */
    private static final int SECONDARY_BUTTON_ENABLED = 16;

    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<String> code = text;
    /** Toolbar title. */
    public final int title;
    public final int titleRes;
    public final int subtitleRes;
    /** The resend button; the text is read as HTML. */
    public final int primaryButtonTextRes;
    /** The verify button. */
    public final int secondaryButtonTextRes;

    public CountDownViewModel(int title, int titleRes, int subtitleRes, int primaryButtonTextRes, int secondaryButtonTextRes) {
        this.title = title;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.primaryButtonTextRes = primaryButtonTextRes;
        this.secondaryButtonTextRes = secondaryButtonTextRes;
        text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(SECONDARY_BUTTON_ENABLED);
            }
        });
    }

    public boolean isSecondaryButtonEnabled() {
        String value = text.get();
        return value != null && !value.trim().isEmpty();
    }

    public static CountDownViewModel forPhone() {
        return new CountDownViewModel(R.string.verification_phone_title, R.string.verification_phone_code_title,
                R.string.verification_phone_code_subtitle, R.string.verification_phone_resend, R.string.verification_verify_button);
    }

    public static CountDownViewModel forEmail() {
        return new CountDownViewModel(R.string.verification_email_title, R.string.verification_email_code_title,
                R.string.verification_email_code_subtitle, R.string.verification_email_resend, R.string.verification_verify_button);
    }
}
