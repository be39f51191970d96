/*
 * Supplies a Retrofit derived from the one its provider returns, rebuilt with a base URL from a
 * second provider. Each get reads both providers again and builds a new instance without caching.
 */
package app.inject.login;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<Retrofit> {
	private final Provider<Retrofit> retrofitProvider;

	private final Provider<String> baseUrlProvider;

	public SessionFactory(Provider<Retrofit> retrofitProvider, Provider<String> baseUrlProvider) {
		this.retrofitProvider = retrofitProvider;
		this.baseUrlProvider = baseUrlProvider;
	}

	@Override
	public Retrofit get() {
		// Both providers are queried on every call, so a changed base URL takes effect on the next
		// get.
		return provideSession(retrofitProvider.get(), baseUrlProvider.get());
	}

	public static SessionFactory create(Provider<Retrofit> retrofitProvider,
			Provider<String> baseUrlProvider) {
		return new SessionFactory(retrofitProvider, baseUrlProvider);
	}

	public static Retrofit provideSession(Retrofit retrofit, String baseUrl) {
		// Delegates to ComponentAccessors.createSubcomponent, which copies the source Retrofit's
		// settings through newBuilder and replaces only the base URL. A null result throws here.
		return Preconditions.checkNotNullFromProvides(ComponentAccessors.createSubcomponent(retrofit, baseUrl));
	}
}
