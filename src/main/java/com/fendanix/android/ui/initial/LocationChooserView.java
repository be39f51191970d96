/*
 * View that loads the list of countries and lets the user pick a country and a language, then
 * reports the pair to a LocationSelectListener. Loads are driven by reloadSubject: the
 * constructor, both retry buttons and a regained connection all push into it, and switchMap drops
 * any load still running when a new one starts. Each load waits for the intro animation, through
 * animationDone, before its result or error reaches the screen. When only one choice remains, the
 * pair is reported at once without the submit button. ViewState holds the bound visibility flags,
 * the country list and the selections.
 */
package com.fendanix.android.ui.initial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.databinding.BindingUtils;
import app.databinding.InitialStepBinding;
import app.helpers.ApiErrors;
import app.helpers.DeviceCapabilities;
import app.helpers.NoOpAnimationListener;
import app.log.Log2;
import app.network.NetworkMonitor;
import app.network.NetworkMonitors;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.squareup.picasso.Picasso;

import errors.DefaultErrorHandler;

import androidx.transition.TransitionManager;

import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import api.CountryApi;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

@SuppressLint("ViewConstructor")
public class LocationChooserView extends FrameLayout implements NetworkMonitor.NetworkListener {

    /**
     * Watches connectivity. This view registers only after an error, and unregisters after a
     * successful load or on detach.
     */
    private final NetworkMonitor loadingHelper;

    /**
     * A BehaviorSubject keeps its last signal, so a load that subscribes after the animation
     * ended, or after the immediate signal sent when not animating, still receives it.
     */
    private final rx.subjects.BehaviorSubject<Void> animationDone = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.PublishSubject<Void> reloadSubject = rx.subjects.PublishSubject.create();
    private final InitialStepBinding binding;

    CountryApi locationService;

    private final ViewState viewState = new ViewState();
    private final LocationSelectListener listener;

    public LocationChooserView(Context context, LocationSelectListener listener, boolean animate) {
        super(context);
        this.listener = listener;
        this.loadingHelper = NetworkMonitors.create(context);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.choose_location_view,
                this,
                true);
        this.binding.setState(viewState);
        // Injection sets locationService, which loadCountries needs before the first reload below.
        App.from(context).getAppComponent().inject(this);

        binding.stepFour.titleText.setText(context.getString(R.string.version, "14.8.0"));

        binding.stepThree.button.setOnClickListener(this::onPrimaryClick);
        binding.stepOne.timerButton.setOnClickListener(this::onSecondaryClick);

        if (animate) {
            Animation zoom = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_animation);
            binding.stepFour.iconImage.startAnimation(zoom);
            zoom.setAnimationListener(new NoOpAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    animationDone.onNext(null);
                }
            });
        } else {
            animationDone.onNext(null);
        }

        // The subscription must exist before the first onNext, since a PublishSubject gives
        // nothing to later subscribers. bindView ends the subscription when the view detaches.
        reloadSubject.switchMap(this::reloadCountries)
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(this::setUpCountries, DefaultErrorHandler.forContext(getContext()));

        reloadSubject.onNext(null);

        // A change to either selection begins a delayed transition, so the resulting layout update
        // is animated.
        BindingUtils.registerCallbacks(this::registerForUpdates,
                viewState.selectedCountry,
                viewState.selectedLanguage);

        BindingUtils.registerCallback(viewState.selectedCountry,
                () -> autoSelectLanguage(listener));

        binding.stepTwo.submitButton.setOnClickListener(view -> confirmSelection(listener, view));
    }

    private void autoSelectLanguage(LocationSelectListener listener) {
        CountryApi.CountryInfo country = viewState.selectedCountry.get();
        // With exactly one language the pair is reported at once; with more, the user picks a
        // language and presses submit.
        if (country.languages.size() == 1) {
            listener.onLocationChosen(Pair.create(country, country.languages.get(0)));
        }
    }

    private void confirmSelection(LocationSelectListener listener, View v) {
        CountryApi.Language language = viewState.selectedLanguage.get();
        CountryApi.CountryInfo country = viewState.selectedCountry.get();
        // Reports whichever country and language are currently selected.
        listener.onLocationChosen(Pair.create(country, language));
    }

    private void showLanguages(List<CountryApi.CountryInfo> countries) {
        viewState.countries.clear();
        viewState.countries.addAll(countries);
    }

    private void showError(Throwable error) {
        // A 510 error shows the network error state and hides the content. Any other error keeps
        // the content visible and shows the message chosen by errorMessageFor.
        boolean code510 = ApiErrors.isCode510(error);
        viewState.networkError.set(code510);
        viewState.contentVisible.set(!code510);
        if (!code510) {
            binding.stepOne.timerText.setText(errorMessageFor(error));
        }
        // Listening from this point lets a regained connection trigger a reload.
        loadingHelper.addListener(this);
        DefaultErrorHandler.forContext(getContext()).call(error);
    }

    private void prefetchImages(List<CountryApi.CountryInfo> countries) {
        for (CountryApi.CountryInfo country : countries) {
            for (CountryApi.Language language : country.languages) {
                // fetch only warms Picasso's cache so the language images are already loaded when
                // shown.
                Picasso.get().load(language.image).fetch();
            }
        }
    }

    // The result is held back until the intro animation has finished.
    private rx.Observable<List<CountryApi.CountryInfo>> loadCountries() {
        // Fetch errors are wrapped as values so they also wait in combineLatest for the animation.
        // unwrapResult turns them back into errors after the scheduler switch.
        return rx.Observable.combineLatest(locationService.fetchCountries()
                        .map(LocationChooserView::wrapSuccess)
                        .onErrorReturn(LocationChooserView::wrapError),
                animationDone,
                LocationChooserView::combineResult)
                .compose(DefaultErrorHandler.ioToMainScheduler())
                .flatMap(LocationChooserView::unwrapResult)
                .doOnSubscribe(this::resetLoadingState)
                .doOnError(this::showError)
                .compose(DefaultErrorHandler.errorTransformer());
    }

    private int errorMessageFor(Throwable throwable) {
        // For example, an UnknownHostException while the device is offline gives the no-internet
        // text. The same exception while connected, or any other error, gives the generic text.
        boolean isRuntimeError = (throwable instanceof SocketTimeoutException) || (throwable instanceof UnknownHostException);
        if (isRuntimeError && !DeviceCapabilities.isNetworkConnected(getContext())) {
            return R.string.splash_no_internet;
        } else {
            return R.string.error_message_system_or_network;
        }
    }

    private void handleLanguages(List<CountryApi.CountryInfo> countries) {
        // Only called with a single-country list, so the first entry is the only one.
        final CountryApi.CountryInfo country = countries.get(0);
        if (country.languages.isEmpty()) {
            showError(new IllegalStateException("Languages can't be empty"));
        } else if (country.languages.size() == 1) {
            CountryApi.Language language = country.languages.get(0);
            listener.onLocationChosen(Pair.create(country, language));
        } else {
            // Selecting the country and showing the list lets the user choose among its languages.
            viewState.selectedCountry.set(country);
            showLanguages(countries);
        }
    }

    private void resetLoadingState() {
        viewState.contentVisible.set(false);
        viewState.networkError.set(false);
    }

    private void setUpCountries(List<CountryApi.CountryInfo> countries) {
        prefetchImages(countries);
        // A successful load stops listening for connectivity until the next error.
        loadingHelper.removeListener(this);
        // For example, 0 countries is an error, 1 country goes to handleLanguages, and 3 countries
        // are listed for the user.
        if (countries.isEmpty()) {
            showError(new IllegalStateException("Countries can't be empty"));
        } else if (countries.size() == 1) {
            handleLanguages(countries);
        } else {
            showLanguages(countries);
        }
    }

    @Override
    public void onConnectivityChanged(NetworkMonitor.NetworkState state) {
        // Only a ConnectedState that reports isConnected counts; other states are logged and
        // ignored.
        boolean connected = state instanceof NetworkMonitor.NetworkState.ConnectedState
                && ((NetworkMonitor.NetworkState.ConnectedState) state).isConnected();
        Log2.warn(connected);
        if (connected) {
            reloadSubject.onNext(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops connectivity-driven reloads after the view is removed.
        loadingHelper.removeListener(this);
    }

    private void registerForUpdates() {
        TransitionManager.beginDelayedTransition(LocationChooserView.this);
    }

    private static LoadResult wrapSuccess(List<CountryApi.CountryInfo> list) {
        return new LoadResult(list, null);
    }

    private static LoadResult wrapError(Throwable throwable) {
        return new LoadResult(null, throwable);
    }

    /**
     * Ignores the animation signal, which only decides when the result may pass.
     */
    private static LoadResult combineResult(LoadResult result, Void v) {
        return result;
    }

    private static rx.Observable<List<CountryApi.CountryInfo>> unwrapResult(LoadResult result) {
        return result.error != null
                ? rx.Observable.error(result.error)
                : rx.Observable.just(result.countries);
    }

    private void onPrimaryClick(View v) {
        reloadSubject.onNext(null);
    }

    private void onSecondaryClick(View v) {
        reloadSubject.onNext(null);
    }

    public interface LocationSelectListener {
        void onLocationChosen(Pair<CountryApi.CountryInfo, CountryApi.Language> value);
    }

    private rx.Observable<List<CountryApi.CountryInfo>> reloadCountries(Void v) {
        return loadCountries();
    }

    private static class LoadResult {
        final Throwable error;
        final List<CountryApi.CountryInfo> countries;

        LoadResult(List<CountryApi.CountryInfo> countries, Throwable error) {
            this.error = error;
            this.countries = countries;
        }
    }

    public static class ViewState {
        public final ObservableBoolean networkError = new ObservableBoolean();
        public final ObservableBoolean contentVisible = new ObservableBoolean();
        public final ObservableList<CountryApi.CountryInfo> countries = new ObservableArrayList<>();
        public final ObservableField<CountryApi.CountryInfo> selectedCountry = new ObservableField<>();
        public final ObservableField<CountryApi.Language> selectedLanguage = new ObservableField<>();
    }
}
