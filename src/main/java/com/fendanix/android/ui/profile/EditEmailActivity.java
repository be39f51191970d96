/*
 * Lets the user change the account email. The current address is shown from saved prefs and then
 * from the repository stream. Submitting sends an update, reads the email back from the
 * repository, saves it locally, and opens a verification screen under request code 7422. Returning
 * from that screen finishes this one with the pending Email as its result. EmailFormState holds
 * the three bound text fields and decides whether the new address can be submitted.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.databinding.BindingUtils;
import app.databinding.EditEmailBinding;
import app.helpers.ApiErrors;
import app.helpers.EmptyTextWatcher;
import app.helpers.ErrorCode;
import app.helpers.ObservableString;
import app.helpers.ToolbarController;
import app.model.Email;
import app.phone.ErrorDialogs;
import app.ui.base.BaseActivity;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import app.user.data.UserApi;
import app.user.data.UserRepository;

import forms.FormBuilder;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import errors.DefaultErrorHandler;

import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

public class EditEmailActivity extends BaseActivity {
    UserApi emailUseCase;
    UserPrefs userPrefs;
    AppPrefs appPrefs;
    UserRepository userRepository;
    private EditEmailBinding binding;
    private final EmailFormState form = new EmailFormState();
    /**
     * Set when the update succeeds and returned to the caller once verification finishes; it is
     * saved in instance state so a recreated activity still has it.
     */
    private Email pendingEmail;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditEmailActivity.class), requestCode);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the verification screen, whatever its resultCode, finishes with
        // RESULT_OK and the pending email.
        if (requestCode == 7422) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("email", pendingEmail));
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.presenterFor(this).inject(this);
        if (savedInstanceState != null) {
            // Restores pendingEmail if the activity was recreated while the verification screen
            // was open.
            pendingEmail = (Email) savedInstanceState.getSerializable("email_key");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.profile_edit_email_activity);
        binding.setPresenter(form);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupToolbar();

        // Each value the repository emits is written to userPrefs. startWith puts the cached prefs
        // value first, so the current-email field fills in before the repository answers.
        Observable<Email> emailObservable = userRepository.observeEmail().toObservable().share();
        emailObservable
                .map(Email::getEmail)
                .doOnNext(userPrefs::email)
                .startWith(userPrefs.email())
                .compose(DefaultErrorHandler.toolbarTransformer(toolbarController))
                .compose(this.<String>bindActivity2())
                .subscribe(form.currentEmail::set, this::onVerifyError);

        binding.emailInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any server-side field error as soon as the user edits the email text.
                binding.emailLayout.setError(null);
            }
        });
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("email_key", pendingEmail);
    }

    private void onSubmitClicked(View view) {
        submitEmail();
    }

    private void onVerifyError(Throwable throwable) {
        DefaultErrorHandler.errorHandler(this).call(throwable);
        finish();
    }

    private void onEmailVerified(Email newEmail) {
        pendingEmail = newEmail;
        form.currentEmail.set(newEmail.getEmail());
        // Saving here keeps prefs in step before the verification screen opens.
        saveEmail(newEmail.getEmail());
        SpecificVerificationActivity.launch(this, 7422);
    }

    private void onSubmitError(Throwable throwable) {
        ErrorCode code = ApiErrors.toErrorResult(throwable);
        // A suspended user gets an extra dialog with the server message; the same throwable then
        // also goes to the general handler below.
        if (code == ErrorCode.USER_SUSPENDED) {
            ErrorDialogs.createErrorDialog(this, ApiErrors.getErrorMessage(throwable)).show();
        }
        // Field errors keyed "email" are shown on emailLayout.
        VerificationErrorHandler.errorHandlerForCode(this, 423,
                ApiErrors.fieldErrorHandler(this, FormBuilder.build("email", binding.emailLayout)))
                .call(throwable);
    }

    private void submitEmail() {
        // Sends only newEmail; confirmEmail and currentEmail matter only through isValid.
        UserApi.EmailRequest emailRequest = new UserApi.EmailRequest(form.newEmail.get());
        emailUseCase
                .updateEmail(emailRequest)
                .flatMap(this::fetchEmail)
                .compose(DefaultErrorHandler.fragmentTransformer(getSupportFragmentManager()))
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(this::onEmailVerified, this::onSubmitError);
    }

    private Observable<Email> fetchEmail(Void aVoid) {
        return userRepository.observeEmail().toObservable().share();
    }

    private void saveEmail(String email) {
        userPrefs.email(email);
        appPrefs.lastUser(email);
        // Analytics reads the address back from userPrefs, which was just set to the same value.
        AnalyticsTracker.trackEmail(userPrefs.email());
    }

    /**
     * Holds the form fields bound to the layout and tells observers to re-check validity whenever
     * any of the three fields changes.
     */
    public static class EmailFormState extends BaseObservable {
        public final ObservableString newEmail = new ObservableString();
        public final ObservableString confirmEmail = new ObservableString();
        public final ObservableString currentEmail = new ObservableString();

        public EmailFormState() {
            BindingUtils.registerCallbacks(this::onFieldsChanged, newEmail, confirmEmail, currentEmail);
        }

        public boolean isValid() {
            boolean sameEmails = newEmail.get().equals(confirmEmail.get());
            boolean sameAsPrevEmail = newEmail.get().equals(currentEmail.get());
            return !newEmail.get().trim().isEmpty()
                    && sameEmails
                    && !sameAsPrevEmail
                    && Patterns.EMAIL_ADDRESS.matcher(newEmail.get()).matches();
        }

        private void onFieldsChanged() {
            notifyPropertyChanged(16);
        }
    }
}
