/*
 * Subclass of OldCashbackProvidersActivity that fills the currency, balance and pendingProvider
 * fields before the parent's onCreate runs, saves pendingProvider across recreation, and passes
 * results for request code 17 to onProviderResult. Each setContentView overload fires the private
 * notifier, so registered listeners can look up views through internalFindViewById. The nested
 * builder writes the currency and balance extras under the same keys that readExtras reads back.
 */
package com.fendanix.android.ui.cashout;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.common_cashout.model.CashbackProvider;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OldCashbackProvidersActivity_ extends OldCashbackProvidersActivity
        implements HasViews {

    /**
     * Current notifier only while onCreate runs, and fired after every setContentView overload.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during creation attach to this activity's notifier because it is
        // swapped in before super.onCreate; the previous notifier is restored once creation ends.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        // Fields are restored before super.onCreate, so the parent's creation code already sees
        // the intent extras and the saved pending provider.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by view-changed listeners; it just delegates to the activity's own
        // findViewById.
        return findViewById(id);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Extras are read first, then saved state. On a fresh start savedInstanceState is null, so
        // only the extras apply.
        readExtras();
        restorePendingProvider(savedInstanceState);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static CashbackProvidersIntentBuilder intentBuilder(Context context) {
        return new CashbackProvidersIntentBuilder(context);
    }

    /**
     * A field is assigned only when its key is present, so a missing key leaves the earlier value
     * in place rather than clearing it. With no extras at all, nothing changes.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("currency")) {
                currency = (k.e.b.c_2) extras.getSerializable("currency");
            }
            if (extras.containsKey("balance")) {
                balance = (k.e.a.a_2.a_3) extras.getSerializable("balance");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps currency and balance in step with an intent that replaces the original
        // after creation.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under the key that restorePendingProvider reads, so the value survives recreation
        // such as a rotation.
        bundle.putSerializable("pendingProvider", pendingProvider);
    }

    private void restorePendingProvider(Bundle bundle) {
        // Null on a first launch, and the field then keeps its default.
        if (bundle == null) return;
        pendingProvider = (CashbackProvider) bundle.getSerializable("pendingProvider");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 gets extra handling here; every code has already gone through the
        // parent's onActivityResult.
        switch(requestCode) {
            case 17:
                onProviderResult(resultCode);
                break;
            default:
        }
    }

    public static class CashbackProvidersIntentBuilder extends ActivityIntentBuilder<CashbackProvidersIntentBuilder> {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public CashbackProvidersIntentBuilder(Context context) {
            super(context, OldCashbackProvidersActivity_.class);
        }

        /**
         * Launches from the support fragment if one is set, otherwise from the platform fragment,
         * otherwise from the context. An Activity context gets a start that returns a result. Any
         * other context falls back to a plain startActivity, where requestCode has no effect.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "currency", the key that readExtras checks for.
         */
        public CashbackProvidersIntentBuilder withCurrency(k.e.b.c_2 param) {
            return super.extra("currency", param);
        }

        /**
         * Stored under "balance", the key that readExtras checks for.
         */
        public CashbackProvidersIntentBuilder withBalance(k.e.a.a_2.a_3 param) {
            return super.extra("balance", param);
        }
    }
}
