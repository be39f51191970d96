package app.videoads;

import androidx.appcompat.app.d_2;

import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager;

import app.di6.Factory;

import javax.inject.Provider;

/**
 * Builds a new manager from the provided activity on every get. Nothing is cached between calls.
 */
public final class VideoAdsPresenterFactory implements Factory<PlaywireManager> {
    private final Provider<d_2> provider;

    public VideoAdsPresenterFactory(Provider<d_2> provider) {
        this.provider = provider;
    }

    public static VideoAdsPresenterFactory create(Provider<d_2> provider) {
        return new VideoAdsPresenterFactory(provider);
    }

    public static PlaywireManager provideVideoAdsPresenter(d_2 activity) {
        return new PlaywireManager(activity);
    }

    @Override
    public PlaywireManager get() {
        return provideVideoAdsPresenter(provider.get());
    }

}
