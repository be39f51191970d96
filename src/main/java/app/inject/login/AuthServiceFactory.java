package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Uncached: each get asks the provider for the component and looks AuthApi up by class again.
 */
public final class AuthServiceFactory implements Factory<AuthApi> {
	private final Provider<Retrofit> componentProvider;

	public AuthServiceFactory(Provider<Retrofit> componentProvider) {
		this.componentProvider = componentProvider;
	}

	@Override
	public AuthApi get() {
		return provideAuthService(componentProvider.get());
	}

	public static AuthServiceFactory create(Provider<Retrofit> componentProvider) {
		return new AuthServiceFactory(componentProvider);
	}

	/**
	 * Static, so callers already holding a component need no factory instance.
	 */
	public static AuthApi provideAuthService(Retrofit component) {
		return Preconditions.checkNotNullFromProvides(ComponentAccessors.getAuthService(component));
	}
}
