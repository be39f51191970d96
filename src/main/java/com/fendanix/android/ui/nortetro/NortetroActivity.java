/*
 * Shows a screen that picks one of two fragments from the demographics state, and loads the image
 * of the first cashout balance ahead of use. onCreate sets the layout, injects the public fields
 * through App.presenterFor, sets up the toolbar, commits the chosen fragment into R.id.container,
 * and then subscribes to balances. The showcase controller is started on every onResume and
 * cancelled in onDestroy. Each injected field is read through a getter that throws while the field
 * is still null, so injection must come before the first getter call.
 */
package com.fendanix.android.ui.nortetro;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.BalanceApi;

import app.ui.base.BaseFragment;

import app.json.CashoutRepository;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.common.nortetro.ui.game.GameFragment;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import com.squareup.picasso.Picasso;

import app.helpers.ToolbarController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.log.Log2;

import rx.Observable;

import app.showcase.DashboardShowcaseController;

import app.ui.base.BaseActivity;

import app.util.ResultExtensionsKt;

import app.nortetro.NortetroNotVerifiedFragment;

public final class NortetroActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Set by the inject call in onCreate and read through getHelper, which throws while this is
     * null.
     */
    public DemographicsHelper helper;

    public CashoutRepository cashoutRepository;

    /**
     * Started on each resume and cancelled in onDestroy, so start may run many times for one
     * instance.
     */
    public DashboardShowcaseController nortetroShowcase;

    // Warms the image cache with the logo of the first cashout balance.
    private final void observeCashouts() {
        Observable balances = ResultExtensionsKt.handleErrors(getCashoutRepository().observeBalances(), error -> {
            Log2.warnThrowable(error);
            return Unit.INSTANCE;
        });
        Function1 listToIterable = list -> (Iterable) list;
        // flatMapIterable turns each emitted list into single balances, and take(1) keeps only the
        // first one overall and then completes. For example, the lists [] then [A, B] yield only
        // A, since the empty list emits nothing.
        Observable limited = balances.flatMapIterable(o -> toIterable(listToIterable, o)).take(1);
        Intrinsics.checkNotNullExpressionValue(limited, "take(...)");
        subscribeWithLifecycle(limited, balance -> {
            // fetch() loads into the cache without a target view. A null image or original
            // in this chain throws inside the callback.
            Picasso.get().load(((BalanceApi.Balance) balance).getCurrency().image.original.url).fetch();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nortetro_activity);
        // Must run before getHelper in the branch below and before observeCashouts, whose getters
        // throw on fields that were not injected.
        App.presenterFor(this).inject(this);
        new ToolbarController(this).setupToolbar();
        // The game is only shown once the basic demographics are completed.
        BaseFragment fragment = getHelper().isBasicCompleted() ? new GameFragment() :
                new NortetroNotVerifiedFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        // replace removes whatever fragment is already in the container before adding this one
        // under the tag.
        transaction.replace(R.id.container, fragment,
                "nortetro_game_tag");
        transaction.commit();
        observeCashouts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getNortetroShowcase().cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNortetroShowcase().start();
    }

    /**
     * Applies the mapper and casts its result, so flatMapIterable can take the emitted lists as
     * Iterables.
     */
    private static final Iterable toIterable(Function1 mapper, Object o) {
        return (Iterable) mapper.invoke(o);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final CashoutRepository getCashoutRepository() {
        CashoutRepository cashoutRepository = this.cashoutRepository;
        if (cashoutRepository != null) {
            return cashoutRepository;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the return null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("cashoutRepository");
        return null;
    }

    public final DemographicsHelper getHelper() {
        DemographicsHelper demographicsHelper = this.helper;
        if (demographicsHelper != null) {
            return demographicsHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        return null;
    }

    public final DashboardShowcaseController getNortetroShowcase() {
        DashboardShowcaseController dashboardShowcaseController = this.nortetroShowcase;
        if (dashboardShowcaseController != null) {
            return dashboardShowcaseController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nortetroShowcase");
        return null;
    }
}
