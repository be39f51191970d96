/*
 * Supplies PlaywireManager objects for injection: get() asks the provider for the current activity
 * and hands it to provideVideoAdsPresenter, which builds a new manager each time. create is a
 * static shortcut for the constructor.
 */
package app.videoads;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoAdsPresenterFactory implements Factory<PlaywireManager> {
    private final Provider<AppCompatActivity> provider;

    public VideoAdsPresenterFactory(Provider<AppCompatActivity> provider) {
        this.provider = provider;
    }

    public static VideoAdsPresenterFactory create(Provider<AppCompatActivity> provider) {
        return new VideoAdsPresenterFactory(provider);
    }

    public static PlaywireManager provideVideoAdsPresenter(AppCompatActivity activity) {
        return new PlaywireManager(activity);
    }

    @Override
    public PlaywireManager get() {
        return provideVideoAdsPresenter(provider.get());
    }

}
