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

import gk.l_2;

import hk.g_2;
import hk.m_2;
import hk.n_2;

import localization.LocaleSettings;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

import tj.t_2;
import tj.v_2;

import tn.a_2;
import tn.f_2;
import tn.j_2;

import app.util2.i_2;
import app.util2.k0_2;

import app.model.Email;
import app.model.Phone;

public final class UserRepository {

    public static final Companion Companion = new Companion(null);

    private final UserApi api;

    private final Context context;

    private final UserPrefs userPrefs;

    private final AppPrefs appPrefs;

    private final UserStore userManager;

    private final CachePrefs cachePrefs;

    private final ProfileRepository demographicsRepository;

    public UserRepository(UserApi api, Context context, UserPrefs userPrefs, AppPrefs appPrefs, UserStore userManager, CachePrefs cachePrefs, ProfileRepository demographicsRepository) {
        m_2.f(api, "api");
        m_2.f(context, "context");
        m_2.f(userPrefs, "userPrefs");
        m_2.f(appPrefs, "appPrefs");
        m_2.f(userManager, "userManager");
        m_2.f(cachePrefs, "cachePrefs");
        m_2.f(demographicsRepository, "demographicsRepository");
        this.api = api;
        this.context = context;
        this.userPrefs = userPrefs;
        this.appPrefs = appPrefs;
        this.userManager = userManager;
        this.cachePrefs = cachePrefs;
        this.demographicsRepository = demographicsRepository;
    }

    /**
     * Each successful email is written to the cache prefs as a TimedValue<Email>, not as a bare
     * Email.
     */
    public final j_2<Email> observeEmail() {
        final j_2<Email> emailObservable = api.email();
        m_2.e(emailObservable, "email(...)");
        final class EmailObserveFunction extends n_2 implements l_2 {
            EmailObserveFunction() {
                super(1);
            }

            public final void accept(TimedValue<Email> it) {
                m_2.f(it, "it");
                getCachePrefs(UserRepository.this).email(it);
            }

            @Override
            public Object invoke(Object o) {
                accept((TimedValue<Email>) o);
                return v_2.a;
            }
        }
        return CacheExtensionsKt.storeOnSuccess(emailObservable, new EmailObserveFunction());
    }

    /**
     * cachePrefs.email() is read when this method runs, not on subscription, so a cache write
     * between the two is not used as the default.
     */
    public final f_2<Email> observeEmailCached() {
        final f_2<Email> observable = api.email().s();
        m_2.e(observable, "toObservable(...)");
        final class EmailCachedObserveFunction extends n_2 implements l_2 {
            EmailCachedObserveFunction() {
                super(1);
            }

            public final void accept(TimedValue<Email> it) {
                m_2.f(it, "it");
                getCachePrefs(UserRepository.this).email(it);
            }

            @Override
            public Object invoke(Object o) {
                accept((TimedValue<Email>) o);
                return v_2.a;
            }
        }
        return CacheExtensionsKt.emitWithCacheDefault(observable, cachePrefs.email(), new EmailCachedObserveFunction());
    }

    public final f_2<Void> uploadImage(final String owner, final Uri image) {
        m_2.f(owner, "owner");
        m_2.f(image, "image");
        UserRepository repository = this;
        // createImagePart can throw IOException, so it runs only inside the lambda given to f_2.U,
        // not during this call.
        final f_2<MultipartBody.Part> partObservable = f_2.U(() -> createImagePart(repository, image));
        final class UploadImageFunction extends n_2<f_2<? extends Void>> implements l_2<MultipartBody.Part, f_2<? extends Void>> {
            @Override
            public final f_2<? extends Void> invoke(MultipartBody.Part part) {
                // The owner form part comes first and the image part second, in the order of the
                // uploadIdVerification parameters.
                return api.uploadIdVerification(MultipartBody.Part.Companion.createFormData("owner", owner), part);
            }

            UploadImageFunction() {
                super(1);
            }
        }
        l_2 function = new UploadImageFunction();
        f_2 observable = partObservable.P(value -> invokeUploadFlatMap(function, value));
        m_2.e(observable, "flatMap(...)");
        return observable;
    }

    public final f_2<User> fetchProfile() {
        // The side effects from userSideEffectTransformer apply to each fetched user before
        // demographics are refreshed.
        f_2<User> userObservable = api.getProfile().i(userSideEffectTransformer());
        final class FetchProfileFunction extends n_2<f_2<? extends User>> implements l_2<User, f_2<? extends User>> {
            @Override
            public final f_2<? extends User> invoke(User user) {
                // Every fetched user triggers updateDemographics; f_2.a0(user) carries the same
                // user on.
                return getDemographicsRepository(UserRepository.this).updateDemographics().c(f_2.a0(user));
            }

            FetchProfileFunction() {
                super(1);
            }
        }
        l_2 function = new FetchProfileFunction();
        f_2 observable = userObservable.P(value -> invokeFetchFlatMap(function, value));
        m_2.e(observable, "flatMap(...)");
        return observable;
    }

    public final f_2<? extends User> updateLocale(ConfigsWrapper.Configs configs) {
        m_2.f(configs, "configs");
        String[] locales = configs.locales;
        m_2.e(locales, "locales");
        List locale = i_2.Z(locales);
        String locale2 = LocaleSettings.currentLanguage(context);
        // Falls back to English when the device language is not in configs.locales. Example: with
        // locales ["en", "id"], a device on "fr" sends "en" and one on "id" sends "id". An empty
        // list always gives "en".
        final String locale3 = ! locale.contains(locale2) ? Locale.ENGLISH.getLanguage() : locale2;
        // The profile is fetched and stored first; its user is ignored, and the result comes from
        // updateProfile.
        f_2<User> userObservable = fetchProfile();
        final class LocaleUpdateFunction extends n_2<f_2<? extends User>> implements l_2<User, f_2<? extends User>> {
            LocaleUpdateFunction() {
                super(1);
            }

            @Override
            public final f_2<? extends User> invoke(User user) {
                return api.updateProfile(k0_2.f(t_2.a("locale", locale3)));
            }
        }
        l_2 function = new LocaleUpdateFunction();
        f_2 observable = userObservable.P(value -> invokeLocaleFlatMap(function, value));
        m_2.e(observable, "flatMap(...)");
        return observable;
    }

    public final f_2<Resource<User>> observeUser() {
        User user = userManager.getUser();
        f_2 observable;
        if (user != null) {
            // With a stored user, that user comes ahead of the fetched profile; with none, only
            // the fetch is used.
            observable = f_2.k(f_2.a0(user), fetchProfile());
        } else {
            observable = fetchProfile();
        }
        m_2.c(observable);
        // As the distinct label says, a result equal to an earlier one is dropped.
        f_2 observable1 = ResultExtensionsKt.toResult(observable).z();
        m_2.e(observable1, "distinct(...)");
        return observable1;
    }

    private static final f_2 bindUserSideEffects(UserRepository repository, f_2 observable) {
        m_2.f(repository, "this$0");
        final l_2 function = new ProfileUpdateHandler(repository);
        // Each user passing through is handed to ProfileUpdateHandler.
        return observable.F(value -> invokeConsumer(function, value));
    }

    private static final void invokeConsumer(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * These static accessors let the local function classes and ProfileUpdateHandler read the
     * private fields.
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

    private static final MultipartBody.Part createImagePart(UserRepository repository, Uri image) throws IOException {
        m_2.f(repository, "this$0");
        m_2.f(image, "$image");
        return ImagePartFactory.INSTANCE.partFromUri(repository.context, image);
    }

    private static final f_2 invokeUploadFlatMap(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        return (f_2) function.invoke(value);
    }

    private static final f_2 invokeFetchFlatMap(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        return (f_2) function.invoke(value);
    }

    private static final f_2 invokeLocaleFlatMap(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        return (f_2) function.invoke(value);
    }

    @SuppressLint({"DefaultLocale"})
    private final f_2.c_2<User, User> userSideEffectTransformer() {
        UserRepository repository = this;
        return observable -> bindUserSideEffects(repository, observable);
    }

    public final f_2<User> updateAgreement2() {
        f_2<User> observable = api.acceptTermsAndConditions();
        m_2.e(observable, "updateAgreement(...)");
        return observable;
    }

    public final a_2 updateLanguage(String language) {
        m_2.f(language, "language");
        // The language is sent as given, with no check against configs.locales as in updateLocale;
        // the returned user is discarded.
        a_2 receiptSource = api.updateProfile(k0_2.f(t_2.a("locale", language))).T0();
        m_2.e(receiptSource, "toCompletable(...)");
        return receiptSource;
    }

    public final a_2 updateGcmToken(String token) {
        m_2.f(token, "token");
        a_2 receiptSource = api.updateProfile(k0_2.f(t_2.a("gcm_token", token))).T0();
        m_2.e(receiptSource, "toCompletable(...)");
        return receiptSource;
    }

    public final j_2<Void> verifyEmailCode(String code) {
        m_2.f(code, "code");
        j_2<Void> verifyEmail = api.verifyEmail(code);
        m_2.e(verifyEmail, "verifyEmail(...)");
        return verifyEmail;
    }

    public final f_2<Void> verifyPhoneCode(long id, String code) {
        m_2.f(code, "code");
        f_2<Void> observable = api.verifyPhone(id ,code);
        m_2.e(observable, "verifyPhone(...)");
        return observable;
    }

    public final a_2 clearGcmToken() {
        // Clearing sends an empty string under gcm_token instead of leaving the key out.
        a_2 receiptSource = api.updateProfile(k0_2.f(t_2.a("gcm_token", ""))).T0();
        m_2.e(receiptSource, "toCompletable(...)");
        return receiptSource;
    }

    public final f_2<Email> requestEmailVerification() {
        f_2<Email> observable = api.resendEmailVerification();
        m_2.e(observable, "initiateEmailVerification(...)");
        return observable;
    }

    public final f_2<Phone> requestPhoneVerification(long phoneId) {
        f_2<Phone> observable = api.resendPhoneVerification(phoneId);
        m_2.e(observable, "initiatePhoneVerification(...)");
        return observable;
    }

    /**
     * Holds no state; the g_2 argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

}
