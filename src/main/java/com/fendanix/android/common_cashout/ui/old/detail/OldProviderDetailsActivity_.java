/*
 * Activity subclass that fills provider and currency from intent extras and keeps phone,
 * bankAccount and email across recreation. It routes results from started activities to typed
 * handlers and offers a builder that launches it with provider and currency. Before the parent's
 * onCreate it reads the extras and then any saved state. Around that step it keeps the notifier
 * returned by OnViewChangedNotifier.a(h_viewHelper) and passes it back afterwards. Each
 * setContentView overload hands this activity to h_viewHelper after the layout is set.
 */
package com.fendanix.android.common_cashout.ui.old.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.common_cashout.data.CashbackProvider;

import common.bank.account.data.model.BankAccount;
import common.contact.data.model.EmailAddress;
import common.contact.data.model.PhoneNumber;
import common.currency.model.CashoutQuote;

public final class OldProviderDetailsActivity_
    extends OldProviderDetailsActivity
    implements org.androidannotations.api.view.HasViews
{

    private final org.androidannotations.api.view.OnViewChangedNotifier h_viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.a(h_viewHelper);
        // Runs before super.onCreate so provider, currency and the restored contact fields are in
        // place when the parent's onCreate reads them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    private void initialize(Bundle savedInstanceState) {
        // Extras are read on every creation. Saved state is read only on recreation, when
        // restoreState gets a non-null bundle.
        loadExtras();
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        h_viewHelper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        h_viewHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        h_viewHelper.a(this);
    }

    private void loadExtras() {
        Intent intent = getIntent();
        Bundle extras = intent .getExtras();
        if (extras != null) {
            // A key absent from the extras leaves its field as it was; a value of another type
            // fails the cast.
            if (extras.containsKey("provider")) {
                provider = ((CashbackProvider) extras.getSerializable("provider"));
            }
            if (extras.containsKey("currency")) {
                currency = ((CashoutQuote) extras.getSerializable("currency"));
            }
        }
    }

    public static OldProviderDetailsActivityBuilder intentBuilder(Context context) {
        return new OldProviderDetailsActivityBuilder(context);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class OldProviderDetailsActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<OldProviderDetailsActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public OldProviderDetailsActivityBuilder(Context context) {
            super(context, OldProviderDetailsActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Host preference is the support fragment, then the framework fragment, then an
            // Activity context for a result. Other contexts start the activity without one,
            // dropping requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if ((b) instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        /**
         * Key must match the one loadExtras reads.
         */
        public OldProviderDetailsActivityBuilder setProvider(CashbackProvider provider) {
            return super.a("provider", provider);
        }

        public OldProviderDetailsActivityBuilder setCurrency(CashoutQuote currency) {
            return super.a("currency", currency);
        }

    }

    /**
     * Keys here must match those in restoreState. All three values must be Serializable, which the
     * putSerializable signature enforces.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("phone", phone);
        savedInstanceState.putSerializable("bankAccount", bankAccount);
        savedInstanceState.putSerializable("email", email);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Each field is overwritten even when its key is absent, in which case getSerializable
        // yields null.
        phone = ((PhoneNumber) savedInstanceState.getSerializable("phone"));
        bankAccount = ((BankAccount) savedInstanceState.getSerializable("bankAccount"));
        email = ((EmailAddress) savedInstanceState.getSerializable("email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A missing result intent or missing extras becomes an empty bundle. A cancelled
                // request with no data, for example, reaches handleEmailResult with a null email
                // instead of throwing.
                Bundle bundle = ((data == null)||(data.getExtras() == null))? new Bundle(): data.getExtras();
                EmailAddress email = ((EmailAddress) bundle.getSerializable("email"));
                handleEmailResult(resultCode, email);
                break;
            case 4:
                Bundle bundle0 = ((data == null)||(data.getExtras() == null))? new Bundle(): data.getExtras();
                PhoneNumber phone = ((PhoneNumber) bundle0.getSerializable("phone"));
                handlePhoneResult(resultCode, phone);
                break;
            // Bank account and provider results carry no payload here; only resultCode is passed
            // on. Codes not listed are left to the parent's onActivityResult.
            case 5:
                handleBankAccountResult(resultCode);
                break;
            case 18:
                handleProviderResult(resultCode);
                break;
        }
    }

}
