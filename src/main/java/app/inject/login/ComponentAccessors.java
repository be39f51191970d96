package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

import ln.t_2;

import cashback.ReleasesApi;

/**
 * Static helpers the factories call; each works on the component their provider returns.
 */
public abstract class ComponentAccessors {
	static t_2 createSubcomponent(t_2 component, String name) {
		return component.d()
				.c(name)
				.e();
	}

	static ReleasesApi getProfileService(t_2 component) {
		return component.b(ReleasesApi.class);
	}

	static AuthApi getAuthService(t_2 component) {
		return component.b(AuthApi.class);
	}
}
