package app.inject.login;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cashback.ReleasesApi;

import javax.inject.Provider;

/**
 * Uncached: each get asks the provider for the component and looks ReleasesApi up by class again.
 */
public final class ProfileServiceFactory implements Factory<ReleasesApi> {
	private final Provider<Retrofit> componentProvider;

	public ProfileServiceFactory(Provider<Retrofit> componentProvider) {
		this.componentProvider = componentProvider;
	}

	@Override
	public ReleasesApi get() {
		return provideProfileService(componentProvider.get());
	}

	public static ProfileServiceFactory create(Provider<Retrofit> componentProvider) {
		return new ProfileServiceFactory(componentProvider);
	}

	/**
	 * Static, so callers already holding a component need no factory instance.
	 */
	public static ReleasesApi provideProfileService(Retrofit component) {
		return Preconditions.checkNotNullFromProvides(ComponentAccessors.getProfileService(component));
	}
}
