/*
 * Fills four fields of VideoAdsActivity from providers, asking each once per injectMembers call in
 * a fixed order: PlaywireManager, user prefs, user repository, then video ads repository. The
 * static setters each write one field and can be used without the injector. Some field names
 * differ from the parameter names: prefs receives the UserPrefs and profileApi the UserRepository.
 */
package app.videoads;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity;

import app.bonus.VideoAdsRepository;

import app.user.data.UserRepository;

/**
 * Each method writes one field directly, with no checks.
 */
public final class VideoAdsActivity_MembersInjector implements dagger.MembersInjector<VideoAdsActivity> {
    private final Provider<PlaywireManager> playwireManagerProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<UserRepository> profileApiProvider;
    private final Provider<VideoAdsRepository> videoAdsRepositoryProvider;

    /**
     * The providers are stored as given and only asked for values when injectMembers runs.
     */
    public VideoAdsActivity_MembersInjector(Provider<PlaywireManager> playwireManagerProvider, Provider<UserPrefs> userPrefsProvider, Provider<UserRepository> profileApiProvider, Provider<VideoAdsRepository> videoAdsRepositoryProvider) {
        this.playwireManagerProvider = playwireManagerProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.profileApiProvider = profileApiProvider;
        this.videoAdsRepositoryProvider = videoAdsRepositoryProvider;
    }

    /**
     * A provider that throws leaves the fields after it unset, since the writes happen one by one.
     */
    @Override
    public void injectMembers(VideoAdsActivity instance) {
        injectPlaywireManager(instance, playwireManagerProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectProfileApi(instance, profileApiProvider.get());
        injectVideoAdsRepository(instance, videoAdsRepositoryProvider.get());
    }

    public static void injectPlaywireManager(VideoAdsActivity instance, PlaywireManager playwireManager) {
        instance.playwireManager = playwireManager;
    }

    public static void injectUserPrefs(VideoAdsActivity instance, UserPrefs userPrefs) {
        instance.prefs = userPrefs;
    }

    public static void injectProfileApi(VideoAdsActivity instance, UserRepository profileApi) {
        instance.profileApi = profileApi;
    }

    public static void injectVideoAdsRepository(VideoAdsActivity instance, VideoAdsRepository videoAdsRepository) {
        instance.videoAdsRepository = videoAdsRepository;
    }
}
