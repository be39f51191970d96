/*
 * Hosts a bank-details form chosen by configuration: the extended config mode gets FullFormView,
 * and any other mode gets BankAccountHolderView. Whichever form is built is added to the root
 * layout, holds the repository and event source, and receives a callback that finishes this screen
 * with RESULT_OK. loadData() runs on the form right after creation and again whenever request code
 * 18 comes back with RESULT_OK.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.helpers.ToolbarController;
import app.verification.BankAccountHolderView;
import app.verification.VerificationForm;
import app.verification.FullFormView;
import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import bank.BankApi;
import app.bankaccount.BankSource;

import config.ConfigsWrapper;

public class EditBankActivity extends BaseActivity {

    BankApi bankRepository;
    ConfigsWrapper.Configs bankConfig;
    BankSource bankEvents;
    private VerificationForm bankForm;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a cancelled request 18, are passed only to the superclass and
        // do not reload the form.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            submitForm();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the bankConfig.mode check below, which reads an injected
        // field.
        App.presenterFor(this).inject(this);
        setContentView(R.layout.profile_edit_bank_activity);
        ToolbarController.attachToolbar(this);
        // Both branches leave bankForm set, so submitForm cannot see it as null after onCreate.
        if (bankConfig.mode == ConfigsWrapper.ExtendedMode.EXTENDED) {
            FullFormView fullForm = new FullFormView(this, this::finishWithResult, bankRepository, bankEvents);
            ((ViewGroup)findViewById(R.id.root)).addView(fullForm);
            bankForm = fullForm;
        } else {
            BankAccountHolderView holderForm = new BankAccountHolderView(this, this::finishWithResult, bankRepository, bankEvents);
            ((ViewGroup)findViewById(R.id.root)).addView(holderForm);
            bankForm = holderForm;
        }
        submitForm();
    }

    /**
     * Passed to the form as its completion callback; the caller started this screen with
     * startActivityForResult and receives RESULT_OK.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    private void submitForm() {
        bankForm.loadData();
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditBankActivity.class), requestCode);
    }


}
