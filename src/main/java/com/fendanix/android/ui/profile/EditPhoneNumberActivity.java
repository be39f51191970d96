/*
 * Adds a phone number, or edits one passed in through "phone_arg", for the country configured in
 * user prefs. The country calling code is prefixed to the typed digits, the save runs through the
 * add or edit action, and the result is routed on its verified flag and the "make primary"
 * checkbox. An unverified number goes through a verification screen first under request code 7422.
 * A primary request calls setPrimaryPhoneNumber before finishing, and every success path finishes
 * with the Phone in the "phone" extra. The telco list loaded from the API fills the form's
 * options.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.databinding.BindingUtils;
import app.databinding.EditPhoneNumberBinding;
import app.features.CashbackApi;
import app.helpers.ApiErrors;
import app.helpers.ObservableString;
import app.helpers.ToolbarController;
import app.log.Log2;
import app.model.Phone;
import app.phone.CountryPhoneData;
import app.phone.PhoneNumberTextWatcher;
import app.ui.base.BaseActivity;
import app.user.data.UserApi;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import forms.FormBuilder;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import errors.DefaultErrorHandler;

import model.IdName;

import com.trello.rxlifecycle.android.ActivityEvent;

public class EditPhoneNumberActivity extends BaseActivity {

    UserApi userApi;
    CashbackApi cashbackApi;
    UserPrefs userPrefs;
    private EditPhoneNumberBinding binding;
    private CountryPhoneData countryData;
    private final PhoneFormState formState = new PhoneFormState();
    /**
     * Null means add mode; non-null switches to edit mode, locks the number field and pre-fills
     * the form.
     */
    private Phone existingPhone;
    private PhoneNumberAction phoneAction;
    /**
     * Taken from the checkbox on submit and saved in instance state, because the verification
     * round trip may recreate the activity before returnOrVerify reads it.
     */
    private boolean isPrimary;
    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isPrimary = savedInstanceState.getBoolean("primary_key");
        }
        // Read before setupFields, which uses it to choose the mode and pre-fill the form.
        existingPhone = (Phone) getIntent().getSerializableExtra("phone_arg");
        App.presenterFor(this).inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_edit_phone_number_activity);
        binding.setViewModel(formState);
        phoneAction = existingPhone != null ? new PhoneNumberAction.EditPhoneNumberAction(existingPhone) : new PhoneNumberAction.AddPhoneNumberAction();
        String countryCode = userPrefs.configs().countryCode;
        // Turns the region from configs into its calling code; for example, region "GB" gives 44
        // and phoneCode "+44".
        int phoneCodeInt = phoneUtil.getCountryCodeForRegion(countryCode);
        String phoneCode = "+" + phoneCodeInt;
        countryData = new CountryPhoneData(countryCode, phoneCodeInt, phoneCode);
        setupFields();

        cashbackApi.getTelcos()
                .compose(DefaultErrorHandler.fragmentTransformer(getSupportFragmentManager()))
                .compose(bindActivity2())
                .subscribe(formState.countryOptions::addAll, DefaultErrorHandler.errorHandler(this));
        // Any change to the number clears a field error the server reported earlier.
        BindingUtils.registerCallback(formState.number, this::clearPhoneError);
    }

    private void clearPhoneError() {
        binding.phoneInputLayout.setError(null);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("primary_key", isPrimary);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A verification success carries the Phone back and resumes routing. Any other result code
        // ends this screen without setting a result.
        if (requestCode == 7422) {
            if (resultCode == RESULT_OK) {
                Phone phone = (Phone) data.getSerializableExtra("phone");
                returnOrVerify(phone);
            } else {
                finish();
            }
        }
    }

    private void setupFields() {
        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupToolbar();
        // The watcher reports through formState.editable, which is one of the two conditions in
        // isValid.
        PhoneNumberTextWatcher phoneTextWatcher = new PhoneNumberTextWatcher(phoneUtil, countryData.getCountry(), countryData.getPhoneCode(), formState.editable::set);
        binding.phoneInput.addTextChangedListener(phoneTextWatcher);
        String phoneCode = countryData.getPhoneCodeString();
        binding.errorText.setText(String.format("(%s)", phoneCode));
        binding.submitButton.setOnClickListener(view -> onSubmitClicked(view));
        getSupportActionBarOrThrow().setTitle(phoneAction.titleRes);
        // In edit mode the number and the code label are disabled, so only the telco and the
        // primary flag can change.
        binding.phoneInput.setEnabled(existingPhone == null);
        binding.errorText.setEnabled(existingPhone == null);
        if (existingPhone != null) {
            String phoneNumber = existingPhone.getPhoneNumber();
            // Removes the prefix shown separately in errorText; with phoneCode "+44", "+44123456"
            // becomes "123456". A number without the prefix is kept as it is.
            if (phoneNumber.startsWith(phoneCode))  {
                phoneNumber = phoneNumber.substring(phoneCode.length());
            }
            formState.number.set(phoneNumber);
            formState.selectedCountry.set(existingPhone.getTelco());
            // A phone that is already primary hides the checkbox, leaving isChecked() at its
            // default.
            binding.checkBox.setVisibility(existingPhone.isPrimary() ? View.GONE : View.VISIBLE);
        }
    }

    private void onSubmitClicked(View view) {
        submitPhone();
    }

    private void submitPhone() {
        isPrimary = binding.checkBox.isChecked();
        // Prefix and digits are joined before separators are stripped, so "+44" with "12 34-56"
        // becomes "+44123456".
        String phoneNumber =  PhoneNumberUtils.stripSeparators(countryData.getPhoneCodeString() + formState.number.get());
        // selectedCountry must be non-null here; isValid requires it.
        UserApi.PhoneNumberRequest phoneNumberRequest = new UserApi.PhoneNumberRequest(phoneNumber, formState.selectedCountry.get().itemId);
        phoneAction.save(userApi, phoneNumberRequest)
                .compose(DefaultErrorHandler.fragmentTransformer(getSupportFragmentManager()))
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .doOnNext(Log2::debug)
                .subscribe(this::handlePhone, this::onPhoneError);
    }

    private void onPhoneError(Throwable throwable) {
        VerificationErrorHandler.errorHandlerForCode(this, 423,
                ApiErrors.fieldErrorHandler(this, FormBuilder.build("phone_number", binding.phoneInputLayout)))
                .call(throwable);
    }

    private void handlePhone(Phone phone) {
        // A verified phone skips the verification screen; an unverified one returns through
        // onActivityResult and reaches returnOrVerify from there.
        if (phone.isVerified()) {
            returnOrVerify(phone);
        } else {
            openSpecificVerification(phone);
        }
    }

    private void returnOrVerify(Phone phone) {
        if (isPrimary) {
            verifyPhoneNumber(phone);
        } else {
            finishWithPhone(phone);
        }
    }

    private void finishWithPhone(Phone phone) {
        setResult(RESULT_OK, new Intent().putExtra("phone", phone));
        finish();
    }

    /**
     * Makes the phone primary on the server before finishing.
     */
    private void verifyPhoneNumber(Phone phone) {
        userApi.setPrimaryPhoneNumber(phone.getId())
                .compose(this.<Phone>bindUntilEventSingle(ActivityEvent.DESTROY))
                .compose(DefaultErrorHandler.fragmentTransformer(getSupportFragmentManager()))
                .subscribe(response -> onVerificationResult(phone, response), DefaultErrorHandler.errorHandler(this));
    }

    private void onVerificationResult(Phone phone, Phone response) {
        // The server response is ignored, and the caller receives the phone from before the
        // primary call.
        finishWithPhone(phone);
    }

    private void openSpecificVerification(Phone phone) {
        SpecificVerificationActivity.launchForPhone(this, phone, 7422);
    }

    /**
     * Passing null opens the screen in add mode, as the one-argument overload does.
     */
    public static void start(Activity activity, Phone existing, int requestCode) {
        Intent intent = new Intent(activity, EditPhoneNumberActivity.class);
        intent.putExtra("phone_arg", existing);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode) {
        EditPhoneNumberActivity.start(activity, null, requestCode);
    }

    public static class PhoneFormState extends BaseObservable {
        public final ObservableArrayList<IdName> countryOptions = new ObservableArrayList<>();
        public final ObservableField<IdName> selectedCountry = new ObservableField<>();
        public final ObservableString number = new ObservableString();
        public final ObservableBoolean editable = new ObservableBoolean();

        public boolean isValid() {
            // Submission needs the watcher to have reported the number as editable and a telco to
            // be chosen.
            return editable.get() && selectedCountry.get() != null;
        }
    }

}
