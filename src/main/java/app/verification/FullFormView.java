/*
 * Shows the extended bank account form, loads four data sets to fill it, and submits the full
 * request. loadData combines the bank list, any saved account, the holder types and the provinces
 * into a FormData. showData then splits stored values such as the account number back into
 * separate view-model fields. submit joins those fields again, adds the branch digit read straight
 * from its EditText, and sends the request. A field error comes back through showError, which puts
 * it on a layout and focuses it. Editing the bound field clears that error through the callbacks
 * registered in the constructor.
 */
package app.verification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.autocomplete.FilterableArrayAdapter;
import app.bankaccount.BankAccountFieldsFull;
import bank.BankApi;
import app.bankaccount.BankSource;
import app.bankaccount.FullBankAccountRequest;
import app.bankaccount.HolderType;
import forms.FormBuilder;
import app.databinding.BindingUtils;
import app.form.FormLayoutBinding;
import app.helpers.ApiErrors;
import app.model.Bank;
import errors.DefaultErrorHandler;
import api.ProvinceApi.ProvinceRef;
import resources.LayoutIds;
import resources.ViewIds;
import app.ui.base.BaseActivity;
import app.util.ViewExtensionsKt;

import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import java.util.List;
import java.util.Map;

public class FullFormView extends ConstraintLayout implements VerificationForm {
    private final FullFormViewModel viewModel = new FullFormViewModel();
    private final rx.functions.Action0 onSubmitted;
    private final BankApi verifier;
    private final BankSource dataSource;
    private final BaseActivity activity;
    private final FormLayoutBinding binding;
    private final ArrayAdapter<Bank> banksAdapter;

    public FullFormView(BaseActivity activity, rx.functions.Action0 onSubmitted, BankApi verifier, BankSource dataSource) {
        super(activity);
        this.activity = activity;
        binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.profile_edit_bank_extended, this, true);

        this.onSubmitted = onSubmitted;
        this.verifier = verifier;
        this.dataSource = dataSource;

        binding.setState(viewModel);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        BindingUtils.registerCallback(viewModel.numberReady, this::clearNumberError);
        BindingUtils.registerCallback(viewModel.holderReady, this::clearHolderError);
        // holderName and holderPatronymic both clear phoneLayout, the one layout showError uses
        // for bank_branch_number, because showData fills both from the single branchNumber value.
        BindingUtils.registerCallback(viewModel.holderName, this::clearBranchError);
        BindingUtils.registerCallback(viewModel.holderPatronymic, this::clearBranchNumberError);
        // The view-model fields hold shifted contents: taxId carries the address, address the
        // complement, addressComplement the address number and postalArea the district. Each
        // therefore clears the layout for that server key.
        BindingUtils.registerCallback(viewModel.taxId, this::clearStateError);
        BindingUtils.registerCallback(viewModel.address, this::clearComplementError);
        BindingUtils.registerCallback(viewModel.addressComplement, this::clearHolderNumberError);
        BindingUtils.registerCallback(viewModel.postalArea, this::clearDistrictError);
        BindingUtils.registerCallback(viewModel.postalCode, this::clearPostalCodeError);

        resetLayoutPadding(binding.stateLayout);
        resetLayoutPadding(binding.countryLayout);
        resetLayoutPadding(binding.addressLayout);
        resetLayoutPadding(binding.nameLayout);

        banksAdapter = new FilterableArrayAdapter<>(activity, viewModel.banks);
        // Picking a bank focuses nameInput and opens the keyboard.
        viewModel.bindDropdown(banksAdapter, binding.cityInput, this::focusHolderInput);
    }

    private void clearNumberError() {
        binding.passwordLayout.setError(null);
    }

    private void clearHolderError() {
        binding.emailLayout.setError(null);
    }

    private void clearBranchError() {
        binding.phoneLayout.setError(null);
    }

    private void clearBranchNumberError() {
        binding.phoneLayout.setError(null);
    }

    private void clearStateError() {
        binding.stateLayout.setError(null);
    }

    private void clearComplementError() {
        binding.countryLayout.setError(null);
    }

    private void clearHolderNumberError() {
        binding.addressLayout.setError(null);
    }

    private void clearDistrictError() {
        binding.nameLayout.setError(null);
    }

    private void clearPostalCodeError() {
        binding.noteLayout.setError(null);
    }

    private void onSubmitClicked(View v) {
        submit();
    }

    private void showError(final Throwable t) {
        // Animates the layout changes as error messages appear or disappear on the input layouts.
        androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
        FormLayoutBinding b = binding;
        // Keys are the server's field names, and an error on one of them lands on the paired
        // layout.
        Map<String, TextInputLayout> fields = FormBuilder.build(
                "bank_account_holder", b.emailLayout);
        fields.put("bank_account_number", b.passwordLayout);
        fields.put("bank_branch_number", b.phoneLayout);
        fields.put("tax_identifier", b.dateLayout);
        fields.put("account_holder_address", b.stateLayout);
        fields.put("account_holder_complement", b.countryLayout);
        fields.put("account_holder_number", b.addressLayout);
        fields.put("account_holder_district", b.nameLayout);
        fields.put("account_holder_postal_code", b.noteLayout);
        rx.functions.Action1<Throwable> errorHandler = ApiErrors.fieldErrorHandlerWith(
                activity,
                fields,
                (name, tInputLayout) -> requestLayoutFocus(name, tInputLayout)
        );
        VerificationErrorHandler.errorHandlerWith(activity, errorHandler).call(t);
    }

    /**
     * Called for a field error with the key and its layout. The key is not used; only the layout
     * takes focus.
     */
    private static void requestLayoutFocus(String key, TextInputLayout layout) {
        layout.requestFocus();
    }

    /**
     * Holds one combined emission from loadData so that showData gets all four results together.
     */
    class FormData {
        final List<Bank> banks;
        final BankAccountFieldsFull account;
        final List<HolderType> holders;
        final List<ProvinceRef> dictionaryItems;

        FormData(List<Bank> banks, BankAccountFieldsFull account, List<HolderType> holders, List<ProvinceRef> dictionaryItems) {
            this.banks = banks;
            this.account = account;
            this.holders = holders;
            this.dictionaryItems = dictionaryItems;
        }
    }

    private FormData combine(List<Bank> banks,
                             BankAccountFieldsFull account,
                             List<HolderType> holders,
                             List<ProvinceRef> dictionaryItems) {
        return new FormData(banks, account, holders, dictionaryItems);
    }

    private void submit() {
        hideKeyboard();
        // The branch digit is read from its EditText by id on each submit rather than from the
        // view model. It needs no binding, but the view must exist in the inflated layout.
        EditText branchNumberDigit = findViewById(ViewIds.branchNumberDigit);
        String branchNumberDigitText = branchNumberDigit.getText().toString();
        // selectedBank must be set, since its id is read without a null check. The joined getters
        // produce values such as 1234-5 from numberReady 1234 and accountNumberPart 5.
        FullBankAccountRequest request = new FullBankAccountRequest(
                viewModel.selectedBank.get().id,
                viewModel.holderReady.get(),
                viewModel.getAccountNumber(),
                viewModel.getDocumentNumber(),
                viewModel.selectedBank2.get(),
                viewModel.getPhoneNumber(),
                viewModel.selectedBranch.get(),
                viewModel.taxId.get(),
                viewModel.address.get(),
                viewModel.addressComplement.get(),
                viewModel.postalArea.get(),
                branchNumberDigitText);
        verifier.submitFullBankAccount(request)
                .compose(DefaultErrorHandler.withProgress(activity.getSupportFragmentManager())
                        .forCompletable())
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindView(this)
                        .forCompletable())
                .subscribe(onSubmitted, this::showError);
    }

    private void hideKeyboard() {
        ViewExtensionsKt.hideKeyboard(this);
    }

    private void focusHolderInput() {
        ViewExtensionsKt.focusAndShowKeyboard(binding.nameInput);
    }

    @Override
    public void loadData() {
        // combineLatest waits until all four sources have emitted, then calls combine with the
        // latest value of each.
        rx.Observable.combineLatest(
                dataSource.getBanks(),
                verifier.getFullBankAccount().onErrorResumeNext(VerificationErrorHandler::ignoreNotFound),
                verifier.getHolderTypes(),
                verifier.getProvinces(),
                this::combine
        )
                .compose(DefaultErrorHandler.withProgress(activity.getSupportFragmentManager()))
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindView(this))
                .subscribe(this::showData, VerificationErrorHandler.errorHandlerFor(activity, 423));
    }

    private void showData(FormData result) {
        binding.getRoot().setVisibility(VISIBLE);
        // Each list is cleared before it is refilled, so later emissions replace rather than
        // append.
        viewModel.banks.clear();
        viewModel.bankList.clear();

        viewModel.banks.addAll(result.banks);
        // bankList receives the holder types and branchList the provinces.
        viewModel.bankList.addAll(result.holders);
        viewModel.branchList.clear();
        viewModel.branchList.addAll(result.dictionaryItems);
        banksAdapter.clear();
        banksAdapter.addAll(result.banks);

        BankAccountFieldsFull f = result.account;
        if (f != null) {

            viewModel.selectedBank.set(f.bank);
            viewModel.holderReady.set(f.holder);

            if (!TextUtils.isEmpty(f.accountNumber)) {
                // Reverses getAccountNumber: 1234-5 gives numberReady 1234 and accountNumberPart
                // 5. A value with no dash sets only numberReady, and any parts after a second dash
                // are dropped.
                String[] number = f.accountNumber.split("-");
                viewModel.numberReady.set(number[0]);
                if (number.length > 1) {
                    viewModel.accountNumberPart.set(number[1]);
                }
            }

            if (!TextUtils.isEmpty(f.branchNumber)) {
                // The stored branch number is split the same way into holderName and
                // holderPatronymic.
                String[] document = f.branchNumber.split("-");
                viewModel.holderName.set(document[0]);
                if (document.length > 1) {
                    viewModel.holderPatronymic.set(document[1]);
                }
            }

            viewModel.selectedBank2.set(f.holderType);
            viewModel.phone.set(f.phone);

            viewModel.selectedBranch.set(f.province);
            // Saved fields go into the shifted view-model slots, which submit reads back in the
            // same order.
            viewModel.taxId.set(f.address);

            viewModel.address.set(f.complement);
            viewModel.addressComplement.set(f.addressNumber);
            viewModel.postalArea.set(f.district);

            if (!TextUtils.isEmpty(f.postalCode)) {
                // Dashes are stripped, so 12345-678 is stored as 12345678.
                viewModel.postalCode.set(f.postalCode.replace("-", ""));
            }

        }
    }

    /**
     * Finds the first LinearLayout child, zeroes its top and bottom padding while keeping left and
     * right, and stops. A layout with no such child is left unchanged.
     */
    private void resetLayoutPadding(TextInputLayout layout) {
        int count = layout.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = layout.getChildAt(index);
            if (child instanceof LinearLayout) {
                LinearLayout panel = (LinearLayout) child;
                panel.setPadding(panel.getPaddingLeft(), 0, panel.getPaddingRight(), 0);
                break;
            }
        }
    }
}
