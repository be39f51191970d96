package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Uncached: each get asks the provider for the Retrofit instance and looks AuthApi up by class again.
 */
public final class AuthServiceFactory implements Factory<AuthApi> {
	private final Provider<Retrofit> retrofitProvider;

	public AuthServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public AuthApi get() {
		return provideAuthService(retrofitProvider.get());
	}

	public static AuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new AuthServiceFactory(retrofitProvider);
	}

	/**
	 * Static, so callers already holding a Retrofit instance need no factory instance.
	 */
	public static AuthApi provideAuthService(Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(ComponentAccessors.getAuthService(retrofit));
	}
}
