package app.inject.login;

import ln.t_2;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Nothing is cached: every get reads both providers again and repeats the lookup, so both
 * providers must be ready before the first call.
 */
public final class SessionFactory implements b_2<t_2> {
	private final a_2<t_2> componentProvider;

	private final a_2<String> nameProvider;

	public SessionFactory(a_2<t_2> componentProvider, a_2<String> nameProvider) {
		this.componentProvider = componentProvider;
		this.nameProvider = nameProvider;
	}

	@Override
	public t_2 get() {
		return provideSession(componentProvider.get(), nameProvider.get());
	}

	public static SessionFactory create(a_2<t_2> componentProvider,
			a_2<String> nameProvider) {
		return new SessionFactory(componentProvider, nameProvider);
	}

	public static t_2 provideSession(t_2 component, String name) {
		return d_2.e(ComponentAccessors.createSubcomponent(component, name));
	}
}
