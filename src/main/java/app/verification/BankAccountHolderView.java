/*
 * Shows a bank account form with holder and number fields plus a bank dropdown, fills it from
 * loaded data, and submits it. The constructor inflates the layout into this view, binds the view
 * model and wires the field-change callbacks and the dropdown. loadData pulls the bank list and
 * any saved account, and showData copies them into the view model and the adapter. submit builds a
 * request from the same view model. Success runs the injected onSubmitted action, and field errors
 * come back through showError onto the matching input layouts.
 */
package app.verification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import app.autocomplete.FilterableArrayAdapter;
import app.bankaccount.BankAccountFields;
import app.bankaccount.BankAccountRequest;
import bank.BankApi;
import app.bankaccount.BankSource;
import forms.FormBuilder;
import app.databinding.BindingUtils;
import app.form.ProgressFormBinding;
import app.helpers.ApiErrors;
import app.model.Bank;
import errors.DefaultErrorHandler;
import resources.LayoutIds;
import app.ui.base.BaseActivity;
import app.util.ViewExtensionsKt;

import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import java.util.List;
import java.util.Map;

public class BankAccountHolderView extends ConstraintLayout implements VerificationForm {
    private final BaseVerificationViewModel viewModel = new BaseVerificationViewModel();
    private final rx.functions.Action0 onSubmitted;
    private final BankApi verifier;
    private final BankSource dataSource;
    private final BaseActivity activity;
    private final ProgressFormBinding binding;
    private final ArrayAdapter<Bank> banksAdapter;

    public BankAccountHolderView(BaseActivity activity, rx.functions.Action0 onSubmitted, BankApi verifier, BankSource dataSource) {
        super(activity);
        this.activity = activity;
        // Passing this view as parent with attachToRoot true adds the inflated layout as a child
        // of this ConstraintLayout.
        binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.profile_edit_bank_simple, this, true);

        this.onSubmitted = onSubmitted;
        this.verifier = verifier;
        this.dataSource = dataSource;

        binding.setState(viewModel);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        // Editing the number clears the error on phoneLayout, the layout that showError uses for
        // the bank_account_number key. The holder and nameLayout pair below matches
        // bank_account_holder in the same way.
        BindingUtils.registerCallback(viewModel.numberReady, this::clearNumberError);
        BindingUtils.registerCallback(viewModel.holderReady, this::clearHolderError);

        banksAdapter = new FilterableArrayAdapter<>(activity, viewModel.banks);
        // Choosing a bank from the dropdown moves focus to the name input and opens the keyboard.
        viewModel.bindDropdown(banksAdapter, binding.cityInput, this::focusNameInput);
    }

    private void clearNumberError() {
        binding.phoneLayout.setError(null);
    }

    private void clearHolderError() {
        binding.nameLayout.setError(null);
    }

    private void onSubmitClicked(View v) {
        submit();
    }

    private void showError(Throwable t) {
        ProgressFormBinding b = binding;
        // Maps API field names to the layouts that display their errors. Keep this in step with
        // the clearing callbacks registered in the constructor.
        Map<String, TextInputLayout> fields = FormBuilder.fieldsOf(
                "bank_account_holder", b.nameLayout,
                "bank_account_number", b.phoneLayout
        );
        rx.functions.Action1<Throwable> errorHandler = ApiErrors.fieldErrorHandler(activity, fields);
        VerificationErrorHandler.errorHandlerWith(activity, errorHandler).call(t);
    }

    private void submit() {
        hideKeyboard();
        // A bank must already be selected, since its id is read from selectedBank without a null
        // check.
        BankAccountRequest request = new BankAccountRequest(
                viewModel.selectedBank.get().id,
                viewModel.holderReady.get(),
                viewModel.numberReady.get()
        );
        // The progress dialog and this view's lifecycle transform wrap the call. Success goes to
        // the injected rx.functions.Action0, failure to showError.
        verifier.submitBankAccount(request)
                .compose(DefaultErrorHandler.withProgress(activity.getSupportFragmentManager())
                        .forCompletable())
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindView(this)
                        .forCompletable())
                .subscribe(onSubmitted, this::showError);
    }

    private void hideKeyboard() {
        ViewExtensionsKt.hideKeyboard(this);
    }

    private void focusNameInput() {
        ViewExtensionsKt.focusAndShowKeyboard(binding.nameInput);
    }

    @Override
    public void loadData() {
        // combineLatest emits only after both sources have produced a value, then again on each
        // later emission from either one. The progress bar is hidden when the subscription ends,
        // including when bindView ends it because the view detached.
        rx.Observable.combineLatest(
                dataSource.getBanks(),
                verifier.getBankAccount().onErrorResumeNext(VerificationErrorHandler::ignoreNotFound),
                Pair::create
        )
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindView(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnUnsubscribe(this::hideProgress)
                .subscribe(this::showData, VerificationErrorHandler.errorHandlerFor(activity, 423))
        ;
    }

    private void showData(Pair<List<Bank>, BankAccountFields> result) {
        binding.footerLayout.setVisibility(VISIBLE);
        List<Bank> banks = result.first;
        // The view model list and the adapter are both cleared before refilling, so a repeated
        // emission replaces the banks instead of duplicating them.
        viewModel.banks.clear();
        viewModel.banks.addAll(banks);
        banksAdapter.clear();
        banksAdapter.addAll(banks);

        BankAccountFields f = result.second;
        // A null account leaves the current field values untouched.
        if (f != null) {
            viewModel.selectedBank.set(f.bank);
            viewModel.holderReady.set(f.holder);
            viewModel.numberReady.set(f.number);
        }
    }

    private void hideProgress() {
        binding.progressBar.setVisibility(GONE);
    }
}
