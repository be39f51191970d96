/*
 * Wraps UserApi calls for the current user's profile, email, phones and ID images, and adds local
 * side effects. Profile fetches pass through a transformer that runs ProfileUpdateHandler on each
 * user, which saves it to the UserStore and prefs and sends analytics. Each user is then held back
 * until the demographics repository finishes updating. Email reads write a TimedValue into
 * CachePrefs, and observeEmailCached also starts from the stored value. Most other methods only
 * null-check their input and the API result before returning the call unchanged.
 */
package app.user.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import app.cache.TimedValue;
import app.helpers.ImagePartFactory;
import app.result.Resource;
import app.user.UserStore;
import app.util.CacheExtensionsKt;
import app.util.ResultExtensionsKt;

import cashback.ProfileRepository;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CachePrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import config.ConfigsWrapper;

import entity.User;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import locale.LocaleSettings;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

import kotlin.TuplesKt;
import kotlin.Unit;

import rx.Completable;
import rx.Observable;
import rx.Single;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import app.model.Email;
import app.model.Phone;

public final class UserRepository {

    public static final Companion Companion = new Companion(null);

    private final UserApi api;

    private final Context context;

    private final UserPrefs userPrefs;

    private final AppPrefs appPrefs;

    /**
     * Local store of the current user. observeUser reads it; ProfileUpdateHandler reads it and
     * then overwrites it.
     */
    private final UserStore userManager;

    /**
     * Holds the cached email. Both email reads write to it, and observeEmailCached uses it as its
     * default.
     */
    private final CachePrefs cachePrefs;

    private final ProfileRepository demographicsRepository;

    /**
     * Each dependency is null-checked before any field is set, so a null argument throws before a
     * partly built repository exists.
     */
    public UserRepository(UserApi api, Context context, UserPrefs userPrefs, AppPrefs appPrefs, UserStore userManager, CachePrefs cachePrefs, ProfileRepository demographicsRepository) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(cachePrefs, "cachePrefs");
        Intrinsics.checkNotNullParameter(demographicsRepository, "demographicsRepository");
        this.api = api;
        this.context = context;
        this.userPrefs = userPrefs;
        this.appPrefs = appPrefs;
        this.userManager = userManager;
        this.cachePrefs = cachePrefs;
        this.demographicsRepository = demographicsRepository;
    }

    /**
     * Returns the Single from api.email() wrapped by CacheExtensionsKt.storeOnSuccess. The
     * callback it passes receives a TimedValue<Email> and hands it to cachePrefs.email.
     */
    public final Single<Email> observeEmail() {
        final Single<Email> emailObservable = api.email();
        Intrinsics.checkNotNullExpressionValue(emailObservable, "email(...)");
        final class EmailObserveFunction extends Lambda implements Function1 {
            EmailObserveFunction() {
                super(1);
            }

            public final void accept(TimedValue<Email> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getCachePrefs(UserRepository.this).email(it);
            }

            /**
             * Function1 entry point: casts the argument to TimedValue<Email> and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                accept((TimedValue<Email>) o);
                return Unit.INSTANCE;
            }
        }
        return CacheExtensionsKt.storeOnSuccess(emailObservable, new EmailObserveFunction());
    }

    /**
     * The Single is converted to an Observable for emitWithCacheDefault. cachePrefs.email() is
     * read when this method is called, not when the stream is subscribed.
     */
    public final Observable<Email> observeEmailCached() {
        final Observable<Email> observable = api.email().toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "toObservable(...)");
        final class EmailCachedObserveFunction extends Lambda implements Function1 {
            EmailCachedObserveFunction() {
                super(1);
            }

            public final void accept(TimedValue<Email> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getCachePrefs(UserRepository.this).email(it);
            }

            @Override
            public Object invoke(Object o) {
                accept((TimedValue<Email>) o);
                return Unit.INSTANCE;
            }
        }
        return CacheExtensionsKt.emitWithCacheDefault(observable, cachePrefs.email(), new EmailCachedObserveFunction());
    }

    /**
     * Builds a multipart part from the image Uri, then posts it to idverifications together with
     * an owner form field. The result emits whatever uploadIdVerification emits.
     */
    public final Observable<Void> uploadImage(final String owner, final Uri image) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(image, "image");
        UserRepository repository = this;
        // createImagePart can throw IOException, so it runs only inside the lambda given to Observable.U,
        // not during this call.
        final Observable<MultipartBody.Part> partObservable = Observable.fromCallable(() -> createImagePart(repository, image));
        final class UploadImageFunction extends Lambda<Observable<? extends Void>> implements Function1<MultipartBody.Part, Observable<? extends Void>> {
            @Override
            public final Observable<? extends Void> invoke(MultipartBody.Part part) {
                // createFormData with a name and a value makes a plain text part, here named
                // owner.
                return api.uploadIdVerification(MultipartBody.Part.Companion.createFormData("owner", owner), part);
            }

            UploadImageFunction() {
                super(1);
            }
        }
        Function1 function = new UploadImageFunction();
        Observable observable = partObservable.flatMap(value -> invokeUploadFlatMap(function, value));
        Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
        return observable;
    }

    public final Observable<User> fetchProfile() {
        // compose adds the side-effect transformer, so ProfileUpdateHandler saves and tracks each
        // user before the demographics step below runs.
        Observable<User> userObservable = api.getProfile().compose(userSideEffectTransformer());
        final class FetchProfileFunction extends Lambda<Observable<? extends User>> implements Function1<User, Observable<? extends User>> {
            @Override
            public final Observable<? extends User> invoke(User user) {
                // Every fetched user triggers updateDemographics; Observable.a0(user) carries the same
                // user on.
                return getDemographicsRepository(UserRepository.this).updateDemographics().andThen(Observable.just(user));
            }

            FetchProfileFunction() {
                super(1);
            }
        }
        Function1 function = new FetchProfileFunction();
        Observable observable = userObservable.flatMap(value -> invokeFetchFlatMap(function, value));
        Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
        return observable;
    }

    public final Observable<? extends User> updateLocale(ConfigsWrapper.Configs configs) {
        Intrinsics.checkNotNullParameter(configs, "configs");
        String[] locales = configs.locales;
        Intrinsics.checkNotNullExpressionValue(locales, "locales");
        List supportedLocales = ArraysKt.toList(locales);
        String deviceLanguage = LocaleSettings.currentLanguage(context);
        // The language is chosen when this method is called: the device language if
        // configs.locales contains it exactly, otherwise Locale.ENGLISH's code. For example,
        // locales [en, de] with device language fr gives en.
        final String language = ! supportedLocales.contains(deviceLanguage) ? Locale.ENGLISH.getLanguage() : deviceLanguage;
        // The profile is fetched first, so its side effects and the demographics update happen
        // before the locale PUT.
        Observable<User> userObservable = fetchProfile();
        final class LocaleUpdateFunction extends Lambda<Observable<? extends User>> implements Function1<User, Observable<? extends User>> {
            LocaleUpdateFunction() {
                super(1);
            }

            @Override
            public final Observable<? extends User> invoke(User user) {
                // The fetched user is dropped. The stream emits the PUT response instead, which
                // does not pass through the side-effect transformer, so the stored user is still
                // the one from the fetch.
                return api.updateProfile(MapsKt.mapOf(TuplesKt.to("locale", language)));
            }
        }
        Function1 function = new LocaleUpdateFunction();
        Observable observable = userObservable.flatMap(value -> invokeLocaleFlatMap(function, value));
        Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
        return observable;
    }

    public final Observable<Resource<User>> observeUser() {
        User user = userManager.getUser();
        Observable observable;
        // With a stored user, concat emits it immediately and subscribes to fetchProfile only
        // afterwards, so callers see the cached user first and then the fresh one. With no stored
        // user, only the fetch runs.
        if (user != null) {
            observable = Observable.concat(Observable.just(user), fetchProfile());
        } else {
            observable = fetchProfile();
        }
        Intrinsics.checkNotNull(observable);
        // toResult wraps items in Resource. distinct then drops any Resource equal to one already
        // emitted in the same subscription. Whether a fetched user identical to the cached one is
        // dropped depends on how Resource and User define equals.
        Observable results = ResultExtensionsKt.toResult(observable).distinct();
        Intrinsics.checkNotNullExpressionValue(results, "distinct(...)");
        return results;
    }

    /**
     * A new ProfileUpdateHandler is created for each stream passed through the transformer.
     * doOnNext runs it on every item before passing the item on, and an exception it throws
     * becomes the stream's onError.
     */
    private static final Observable bindUserSideEffects(UserRepository repository, Observable observable) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        final Function1 function = new ProfileUpdateHandler(repository);
        return observable.doOnNext(value -> invokeConsumer(function, value));
    }

    /**
     * Adapts a Function1 to the Rx action callback and ignores the Unit it returns.
     */
    private static final void invokeConsumer(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * These static accessors let ProfileUpdateHandler and the local function classes read the
     * private fields of the repository they are given.
     */
    public static final UserApi getApi(UserRepository repository) {
        return repository.api;
    }

    public static final AppPrefs getAppPrefs(UserRepository repository) {
        return repository.appPrefs;
    }

    public static final CachePrefs getCachePrefs(UserRepository repository) {
        return repository.cachePrefs;
    }

    public static final ProfileRepository getDemographicsRepository(UserRepository repository) {
        return repository.demographicsRepository;
    }

    public static final UserStore getUserManager(UserRepository repository) {
        return repository.userManager;
    }

    public static final UserPrefs getUserPrefs(UserRepository repository) {
        return repository.userPrefs;
    }

    /**
     * Called only inside fromCallable in uploadImage. ImagePartFactory reads the image through
     * this repository's Context, and an IOException becomes the stream's error.
     */
    private static final MultipartBody.Part createImagePart(UserRepository repository, Uri image) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(image, "$image");
        return ImagePartFactory.INSTANCE.partFromUri(repository.context, image);
    }

    /**
     * This method and the two below adapt a Function1 to the function flatMap expects, casting its
     * result to Observable.
     */
    private static final Observable invokeUploadFlatMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(value);
    }

    private static final Observable invokeFetchFlatMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(value);
    }

    private static final Observable invokeLocaleFlatMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(value);
    }

    @SuppressLint({"DefaultLocale"})
    private final Observable.Transformer<User, User> userSideEffectTransformer() {
        UserRepository repository = this;
        // For every stream passed to compose, the returned transformer attaches the
        // ProfileUpdateHandler side effect for this repository.
        return observable -> bindUserSideEffects(repository, observable);
    }

    /**
     * Returns the PATCH response unchanged. That user skips the side-effect transformer, so this
     * call does not update the UserStore.
     */
    public final Observable<User> updateAgreement2() {
        Observable<User> observable = api.acceptTermsAndConditions();
        Intrinsics.checkNotNullExpressionValue(observable, "updateAgreement(...)");
        return observable;
    }

    public final Completable updateLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // toCompletable discards the user in the response and reports only completion or an error.
        // No local state changes.
        Completable completable = api.updateProfile(MapsKt.mapOf(TuplesKt.to("locale", language))).toCompletable();
        Intrinsics.checkNotNullExpressionValue(completable, "toCompletable(...)");
        return completable;
    }

    public final Completable updateGcmToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Sends a single-key map, so no other profile field is in the body.
        Completable completable = api.updateProfile(MapsKt.mapOf(TuplesKt.to("gcm_token", token))).toCompletable();
        Intrinsics.checkNotNullExpressionValue(completable, "toCompletable(...)");
        return completable;
    }

    public final Single<Void> verifyEmailCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Single<Void> verifyEmail = api.verifyEmail(code);
        Intrinsics.checkNotNullExpressionValue(verifyEmail, "verifyEmail(...)");
        return verifyEmail;
    }

    /**
     * Pass-through: the code must be non-null, and id is the phone's server id, placed in the
     * path.
     */
    public final Observable<Void> verifyPhoneCode(long id, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Observable<Void> observable = api.verifyPhone(id ,code);
        Intrinsics.checkNotNullExpressionValue(observable, "verifyPhone(...)");
        return observable;
    }

    public final Completable clearGcmToken() {
        // Same request as updateGcmToken, with the value set to an empty string.
        Completable completable = api.updateProfile(MapsKt.mapOf(TuplesKt.to("gcm_token", ""))).toCompletable();
        Intrinsics.checkNotNullExpressionValue(completable, "toCompletable(...)");
        return completable;
    }

    public final Observable<Email> requestEmailVerification() {
        // The Email returned by the resend call is not written to CachePrefs, unlike the results
        // of the two email reads above.
        Observable<Email> observable = api.resendEmailVerification();
        Intrinsics.checkNotNullExpressionValue(observable, "initiateEmailVerification(...)");
        return observable;
    }

    public final Observable<Phone> requestPhoneVerification(long phoneId) {
        Observable<Phone> observable = api.resendPhoneVerification(phoneId);
        Intrinsics.checkNotNullExpressionValue(observable, "initiatePhoneVerification(...)");
        return observable;
    }

    /**
     * Holds no state; the DefaultConstructorMarker argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
