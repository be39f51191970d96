package app.videoads;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity;

import app.bonus.VideoAdsRepository;

import app.user.data.UserRepository;

/**
 * Each method writes one field directly, with no checks. Two method names differ from their
 * fields: injectApi sets profileApi and injectRemoteConfig sets videoAdsRepository.
 */
public final class VideoAdsActivity_MembersInjector implements dagger.MembersInjector<VideoAdsActivity> {
    private final Provider<PlaywireManager> presenterProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<UserRepository> apiProvider;
    private final Provider<VideoAdsRepository> remoteConfigProvider;

    public VideoAdsActivity_MembersInjector(Provider<PlaywireManager> presenterProvider, Provider<UserPrefs> userPrefsProvider, Provider<UserRepository> apiProvider, Provider<VideoAdsRepository> remoteConfigProvider) {
        this.presenterProvider = presenterProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.apiProvider = apiProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public void injectMembers(VideoAdsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectApi(instance, apiProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
    }

    public static void injectPresenter(VideoAdsActivity instance, PlaywireManager presenter) {
        instance.playwireManager = presenter;
    }

    public static void injectUserPrefs(VideoAdsActivity instance, UserPrefs userPrefs) {
        instance.prefs = userPrefs;
    }

    public static void injectApi(VideoAdsActivity instance, UserRepository api) {
        instance.profileApi = api;
    }

    public static void injectRemoteConfig(VideoAdsActivity instance, VideoAdsRepository remoteConfig) {
        instance.videoAdsRepository = remoteConfig;
    }
}
