package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

import ln.t_2;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Uncached: each get asks the provider for the component and looks AuthApi up by class again.
 */
public final class AuthServiceFactory implements b_2<AuthApi> {
	private final a_2<t_2> componentProvider;

	public AuthServiceFactory(a_2<t_2> componentProvider) {
		this.componentProvider = componentProvider;
	}

	@Override
	public AuthApi get() {
		return provideAuthService(componentProvider.get());
	}

	public static AuthServiceFactory create(a_2<t_2> componentProvider) {
		return new AuthServiceFactory(componentProvider);
	}

	/**
	 * Static, so callers already holding a component need no factory instance.
	 */
	public static AuthApi provideAuthService(t_2 component) {
		return d_2.e(ComponentAccessors.getAuthService(component));
	}
}
