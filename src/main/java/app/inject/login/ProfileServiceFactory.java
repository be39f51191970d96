package app.inject.login;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cashback.ReleasesApi;

import javax.inject.Provider;

/**
 * Uncached: each get asks the provider for the Retrofit instance and looks ReleasesApi up by class again.
 */
public final class ProfileServiceFactory implements Factory<ReleasesApi> {
	private final Provider<Retrofit> retrofitProvider;

	public ProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public ReleasesApi get() {
		return provideProfileService(retrofitProvider.get());
	}

	public static ProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new ProfileServiceFactory(retrofitProvider);
	}

	/**
	 * Static, so callers already holding a Retrofit instance need no factory instance.
	 */
	public static ReleasesApi provideProfileService(Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(ComponentAccessors.getProfileService(retrofit));
	}
}
