/*
 * Shows the startup splash, runs the startup load and tells a SplashListener when it succeeds.
 * Each emission on retrySubject builds a new load pipeline through switchMap, which drops the
 * previous one. The pipeline joins an update check and provider refresh with loadedSubject, so the
 * result waits for the icon animation when one runs. A load error updates LoadingState, which the
 * bound layout shows, and registers a network listener; a regained connection triggers another
 * retry.
 */
package com.fendanix.android.ui.initial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;

import app.databinding.InitialBinding2;

import entity.User;

import errors.DefaultErrorHandler;

import app.helpers.ApiErrors;
import app.helpers.DeviceCapabilities;
import app.helpers.NoOpAnimationListener;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import location.LocationProvider;

import app.log.Log2;

import app.network.NetworkMonitor;
import app.network.NetworkMonitors;

import rx.Observable;

import app.update.UpdateController;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@SuppressLint("ViewConstructor")
public class SplashView extends FrameLayout implements NetworkMonitor.NetworkListener {

    /**
     * Both fields are set by the inject call in the constructor, which must happen before the
     * first load because createLoadPipeline reads navigator.
     */
    UpdateController navigator;
    CoreDataRefreshPrefs prefs;
    private final InitialBinding2 binding;
    private final NetworkMonitor connectivityHelper;
    /**
     * A BehaviorSubject replays its last value, so pipelines built on later retries see the
     * earlier loaded signal without waiting for the animation again.
     */
    private final BehaviorSubject<Void> loadedSubject = BehaviorSubject.create();
    /**
     * A PublishSubject keeps no value, so emissions only count once the switchMap subscription
     * exists.
     */
    private final PublishSubject<Void> retrySubject = PublishSubject.create();
    private final LoadingState loadingState = new LoadingState();

    public SplashView(Context context, SplashListener listener, boolean calculateLocation) {
        super(context);
        connectivityHelper = NetworkMonitors.create(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Injection comes before inflation and before the first retrySubject emission, since that
        // emission builds a pipeline using navigator.
        App.from(context).getCashbackProvider().inject(this);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.splash_view, this, true);
        binding.setState(loadingState);
        // With calculateLocation, loadedSubject gets onNext(null) only when the zoom animation ends.
        // Without it, the call happens at once.
        if (calculateLocation) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_animation);
            binding.group.iconImage.startAnimation(animation);
            animation.setAnimationListener(new NoOpAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    loadedSubject.onNext(null);
                }
            });
        } else {
            loadedSubject.onNext(null);
        }
        binding.timer.timerButton.setOnClickListener(this::onRetryClick);
        binding.helpCard.button.setOnClickListener(this::onDismissClick);
        binding.group.titleText.setText(context.getString(R.string.version, "14.8.0"));
        // Retry clicks, dismiss clicks and a regained connection all call onNext(null) on retrySubject.
        // Each call goes through retryLoad, which builds a fresh pipeline.
        retrySubject
                .switchMap(this::retryLoad)
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(user -> notifyLoaded(listener, user), DefaultErrorHandler.forContext(context));
        // Issued after the subscription above, since the PublishSubject would drop an earlier
        // value; this starts the first load.
        retrySubject.onNext(null);
    }

    /**
     * Example: a code-510 error sets networkError true and loading false and leaves the text
     * unchanged. Any other error sets loading true and a timer message. Both cases register the
     * connectivity listener and pass the throwable to the default handler.
     */
    private void onLoadError(Throwable throwable) {
        final boolean offlineError = ApiErrors.isCode510(throwable);
        loadingState.networkError.set(offlineError);
        loadingState.loading.set(!offlineError);
        if (!offlineError) {
            binding.timer.timerText.setText(getErrorMessageRes(throwable));
        }
        connectivityHelper.register(this);
        DefaultErrorHandler.forContext(getContext()).call(throwable);
    }

    /**
     * With location enabled, the source runs refreshOnStartup and emits null once it completes.
     * Otherwise it only creates the user panel provider and emits null at once.
     */
    private Observable<User> createLoadPipeline() {
        final Context context = getContext();
        final Observable<Void> source;
        if (LocationProvider.isLocationEnabled()) {
            source = App.from(context).createUserPanelProvider()
                    .createCashbackProvider()
                    .refreshOnStartup()
                    .andThen(Observable.just(null));
        } else {
            App.from(context).createUserPanelProvider();
            source = Observable.just(null);
        }
        // Errors from the update branch are wrapped into a SplashResult rather than ending
        // combineLatest. Example: if the update check fails while the animation still runs, the
        // error is held and only raised by toSingle after loadedSubject emits.
        return Observable.combineLatest(
                navigator.checkForUpdate((Activity) context)
                        .doOnNext(this::showForceUpdate)
                        .flatMap(update -> keepSource(source, update))
                        .map(SplashView::wrapData)
                        .onErrorReturn(SplashView::wrapError),
                loadedSubject,
                SplashView::selectResult
        )
                .compose(DefaultErrorHandler.defaultSchedulers())
                .flatMap(SplashView::toSingle)
                .doOnError(this::onLoadError)
                .doOnSubscribe(this::resetLoadingState)
                .compose(DefaultErrorHandler.defaultSchedulers())
                .compose(DefaultErrorHandler.retryOnError());
    }

    @StringRes
    private int getErrorMessageRes(Throwable throwable) {
        // Example: a SocketTimeoutException while the device reports a connection still maps to
        // the generic message; only timeout or unknown-host errors without a connection map to the
        // no-internet text.
        final boolean networkError = (throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException)
                && !DeviceCapabilities.isNetworkConnected(getContext());
        return networkError ? R.string.splash_no_internet : R.string.error_message_system_or_network;
    }

    private void resetLoadingState() {
        loadingState.loading.set(false);
        loadingState.networkError.set(false);
    }

    @Override
    public void onConnectivityChanged(NetworkMonitor.NetworkState networkState) {
        // Only a ConnectedState whose isConnected is true triggers a retry; other states are
        // logged and ignored.
        final boolean isConnected = networkState instanceof NetworkMonitor.NetworkState.ConnectedState
                && ((NetworkMonitor.NetworkState.ConnectedState) networkState).isConnected();
        Log2.info(isConnected);
        if (isConnected) {
            retrySubject.onNext(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onLoadError.
        connectivityHelper.unregister(this);
    }

    /**
     * The listener gets only a completion signal; the User value is not passed on.
     */
    private static void notifyLoaded(SplashListener listener, User user) {
        listener.onSplashFinished();
    }

    /**
     * Each update-check emission clears the force-update dialog flag in prefs before the source
     * takes over.
     */
    private void showForceUpdate(Void update) {
        prefs.forceUpdateDialog(false);
    }

    private static Observable<User> keepSource(Observable source, Void update) {
        return source;
    }

    private static SplashResult wrapData(User user) {
        return new SplashResult(user, null);
    }

    private static SplashResult wrapError(Throwable throwable) {
        return new SplashResult(null, throwable);
    }

    /**
     * The loaded value is ignored; loadedSubject only controls when a result can pass.
     */
    private static SplashResult selectResult(SplashResult result, Void loaded) {
        return result;
    }

    /**
     * toSingle checks only error, so a result whose data and error are both null emits a null
     * User.
     */
    private static Observable<User> toSingle(SplashResult result) {
        if (result.error != null) {
            return Observable.error(result.error);
        } else {
            return Observable.just(result.data);
        }
    }

    private void onRetryClick(View view) {
        retrySubject.onNext(null);
    }

    private void onDismissClick(View view) {
        retrySubject.onNext(null);
    }

    private Observable<User> retryLoad(Void retry) {
        return createLoadPipeline();
    }

    public interface SplashListener {

        void onSplashFinished();
    }

    /**
     * Bound to the layout through binding.setState, so setting either ObservableBoolean updates
     * the view.
     */
    public static class LoadingState {
        public final ObservableBoolean loading = new ObservableBoolean();
        public final ObservableBoolean networkError = new ObservableBoolean();
    }

    /**
     * wrapData fills data and wrapError fills error; the other field stays null.
     */
    private static class SplashResult {

        final User data;
        final Throwable error;

        SplashResult(User data, Throwable error) {
            this.data = data;
            this.error = error;
        }
    }
}
