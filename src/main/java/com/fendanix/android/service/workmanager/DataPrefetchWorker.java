/*
 * Loads data from several repositories as a background job, so it is already cached when screens
 * open. It runs only while LocationProvider reports availability. doWork subscribes to two groups
 * of repository streams one after the other and blocks until every stream has completed. It
 * ignores the items they emit and maps completion to success, or any error to retry after logging
 * it. The constructor injects the five repositories, and each getter throws if its field is still
 * null. The Companion offers a one-time request, a 12-hour periodic request and cancelAll, under
 * two unique names and with a network constraint.
 */
package com.fendanix.android.service.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.bonus.BonusRepository;

import app.json.CashoutRepository;

import com.fendanix.android.app.App;

import kotlin.Unit;

import app.inject.ZendeskArticleCache;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import location.LocationProvider;

import app.log.Log2;

import app.nortera.PanelRepository;

import rx.Observable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.user.data.UserRepository;

/**
 * Ensures that app data is available and fresh locally.
 */
public final class DataPrefetchWorker extends Worker {
    public static final Companion Companion = new Companion(null);

    /**
     * All five fields are set by inject in the constructor and read only through the matching
     * getters below.
     */
    @Inject public PanelRepository panelRepository;
    @Inject public CashoutRepository cashoutApi;
    @Inject public BonusRepository bonusRepository;
    @Inject public ZendeskArticleCache helpSearchRepository;
    @Inject
    public UserRepository profileApiAdapter;

    public DataPrefetchWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // Injection runs before doWork, which reaches every repository through getters that throw
        // on a null field.
        App.from(context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Without location availability nothing is fetched, and success is returned so WorkManager
        // does not reschedule.
        if (LocationProvider.isAvailable()) {
            // merge subscribes to the six streams of the first group at once. concat subscribes to
            // the second group only after all six complete, so at most six requests run in
            // parallel. toCompletable discards every emitted value and waits for completion, then
            // andThen emits true. An error from any source ends the whole chain. It is logged and
            // turned into false, and the groups' remaining streams are not awaited.
            final Observable<Boolean> download = Observable.concat(
                    Observable.merge(
                            getPanelRepository().observeRanks(),
                            getPanelRepository().observeRankingHistory(),
                            getPanelRepository().observeRewardLadder(),
                            getCashoutApi().observeCurrencyBalances(),
                            getCashoutApi().observeBalances(),
                            getBonusRepository().banners()
                    ),
                    Observable.merge(
                            getCashoutApi().observeCashoutCurrencies(),
                            getCashoutApi().observeCashableBalances(),
                            getHelpSearchRepository().observeArticles(),
                            getProfileApiAdapter().fetchProfile()
                    )
            )
            .toCompletable()
            .andThen(Observable.just(true))
            .doOnError(ErrorLogger.INSTANCE::invoke)
            .onErrorReturn(FalseOnError.INSTANCE::invoke);

            // Blocks until the single Boolean arrives. The job therefore finishes only once every
            // source stream has completed or one has failed.
            final Boolean success = download.toBlocking().first();
            Intrinsics.checkNotNull(success);
            // false, meaning some source failed, yields retry, so WorkManager runs the whole
            // prefetch again later with backoff.
            return success ? Result.success() : Result.retry();
        }

        return Result.success();
    }

    /**
     * Error-to-value mapper for onErrorReturn. Any throwable becomes false, so doWork sees a
     * failure as a value instead of an exception.
     */
    private static final class FalseOnError extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
        @NonNull public static final FalseOnError INSTANCE = new FalseOnError();
        private FalseOnError() { super(1); }

        @NonNull
        @Override
        public final Boolean invoke(Throwable throwable) {
            return false;
        }
    }

    /**
     * Passed to doOnError, which calls invoke with the throwable. It logs the throwable as a
     * warning and returns Unit, leaving the stream unchanged.
     */
    private static final class ErrorLogger extends Lambda implements Function1 {
        public static final ErrorLogger INSTANCE = new ErrorLogger();
        private ErrorLogger() { super(1); }

        public final void log(@NonNull final Throwable e) {
            Log2.warnThrowable(e);
        }

        @Override
        public Object invoke(Object o) {
            log((Throwable) o);
            return Unit.INSTANCE;
        }
    }

    @NonNull
    public final PanelRepository getPanelRepository() {
        // A null field means injection was skipped. This throws with the property name instead of
        // returning null to the stream setup.
        PanelRepository value = this.panelRepository;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panelRepository");
        }

        return value;
    }

    @NonNull
    public final CashoutRepository getCashoutApi() {
        // Same null check as the other getters. This repository supplies five of the ten
        // prefetched streams.
        CashoutRepository value = this.cashoutApi;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cashoutApi");
        }

        return value;
    }

    @NonNull
    public final BonusRepository getBonusRepository() {
        // Same null check as the other getters. The bonus repository supplies only the banners
        // stream in the first group.
        BonusRepository value = this.bonusRepository;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bonusRepository");
        }

        return value;
    }

    @NonNull
    public final ZendeskArticleCache getHelpSearchRepository() {
        // Same null check as the other getters. The article stream is fetched in the second group.
        ZendeskArticleCache value = this.helpSearchRepository;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpSearchRepository");
        }

        return value;
    }

    @NonNull
    public final UserRepository getProfileApiAdapter() {
        // Same null check as the other getters. Its fetchProfile is the last stream of the second
        // group.
        UserRepository value = this.profileApiAdapter;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileApiAdapter");
        }

        return value;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * One-time prefetch. KEEP ignores the call while a request under ONE_TIME is still pending
         * or running.
         */
        public final void enqueueOneTime(final Context context)
        {
            final Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DataPrefetchWorker.class)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context)
                    .beginUniqueWork(ONE_TIME, ExistingWorkPolicy.KEEP, request)
                    .enqueue();
        }

        public final void enqueuePeriodic(final Context context)
        {
            final Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // Runs every 12 hours when connected. KEEP leaves an already scheduled periodic
            // request and its timing untouched.
            final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DataPrefetchWorker.class, 12L, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(PERIODIC, ExistingPeriodicWorkPolicy.KEEP, request);
        }

        /**
         * Cancels both names, since one-time and periodic requests are registered separately.
         */
        public final void cancelAll(final Context context)
        {
            final WorkManager manager = WorkManager.getInstance(context);
            manager.cancelUniqueWork(ONE_TIME);
            manager.cancelUniqueWork(PERIODIC);
        }

        /**
         * Unique names for this worker's requests. Each must differ from the other and from the
         * names the other workers use.
         */
        private static final String ONE_TIME = "data_prefetch_one_time";
        private static final String PERIODIC = "data_prefetch_periodic";
    }
}
