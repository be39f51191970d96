package app.inject.login;

import ln.t_2;

import app.di6.b_2;
import app.di6.d_2;

import cashback.ReleasesApi;

import sj.a_2;

/**
 * Uncached: each get asks the provider for the component and looks ReleasesApi up by class again.
 */
public final class ProfileServiceFactory implements b_2<ReleasesApi> {
	private final a_2<t_2> componentProvider;

	public ProfileServiceFactory(a_2<t_2> componentProvider) {
		this.componentProvider = componentProvider;
	}

	@Override
	public ReleasesApi get() {
		return provideProfileService(componentProvider.get());
	}

	public static ProfileServiceFactory create(a_2<t_2> componentProvider) {
		return new ProfileServiceFactory(componentProvider);
	}

	/**
	 * Static, so callers already holding a component need no factory instance.
	 */
	public static ReleasesApi provideProfileService(t_2 component) {
		return d_2.e(ComponentAccessors.getProfileService(component));
	}
}
