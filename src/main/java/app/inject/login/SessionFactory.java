package app.inject.login;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached: every get reads both providers again and repeats the lookup, so both
 * providers must be ready before the first call.
 */
public final class SessionFactory implements Factory<Retrofit> {
	private final Provider<Retrofit> componentProvider;

	private final Provider<String> nameProvider;

	public SessionFactory(Provider<Retrofit> componentProvider, Provider<String> nameProvider) {
		this.componentProvider = componentProvider;
		this.nameProvider = nameProvider;
	}

	@Override
	public Retrofit get() {
		return provideSession(componentProvider.get(), nameProvider.get());
	}

	public static SessionFactory create(Provider<Retrofit> componentProvider,
			Provider<String> nameProvider) {
		return new SessionFactory(componentProvider, nameProvider);
	}

	public static Retrofit provideSession(Retrofit component, String name) {
		return Preconditions.checkNotNullFromProvides(ComponentAccessors.createSubcomponent(component, name));
	}
}
