package app.videoads;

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
