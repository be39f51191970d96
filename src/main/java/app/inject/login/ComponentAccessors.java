package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;

import retrofit2.Retrofit;

import cashback.ReleasesApi;

/**
 * Static helpers the factories call; each works on the Retrofit instance their provider returns.
 */
public abstract class ComponentAccessors {
	static Retrofit createSubcomponent(Retrofit retrofit, String baseUrl) {
		return retrofit.newBuilder()
				.baseUrl(baseUrl)
				.build();
	}

	static ReleasesApi getProfileService(Retrofit retrofit) {
		return retrofit.create(ReleasesApi.class);
	}

	static AuthApi getAuthService(Retrofit retrofit) {
		return retrofit.create(AuthApi.class);
	}
}
