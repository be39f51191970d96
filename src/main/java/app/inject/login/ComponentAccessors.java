package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

import retrofit2.Retrofit;

import cashback.ReleasesApi;

/**
 * Static helpers the factories call; each works on the component their provider returns.
 */
public abstract class ComponentAccessors {
	static Retrofit createSubcomponent(Retrofit component, String name) {
		return component.newBuilder()
				.baseUrl(name)
				.build();
	}

	static ReleasesApi getProfileService(Retrofit component) {
		return component.create(ReleasesApi.class);
	}

	static AuthApi getAuthService(Retrofit component) {
		return component.create(AuthApi.class);
	}
}
