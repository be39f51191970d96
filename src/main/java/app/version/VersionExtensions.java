/*
 * Declares protobuf extension descriptors that attach extra fields to several message types, and
 * registerAllExtensions adds all twelve of them to a registry. Each list-typed extension is built
 * with h_2.k as a MESSAGE field of b_2. The two single-valued ones are built with h_2.l.
 */
package app.version;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.f_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.w_2;

import ol.b_2;
import ol.c_2;
import ol.d_2;
import ol.g_2;
import ol.i_2;
import ol.l_2;
import ol.n_2;
import ol.q_2;
import ol.s_2;
import ol.u_2;

public final class VersionExtensions {
	/**
	 * versionNumber is the only INT32 extension here, with field number 151.
	 */
	public static final h_2.f_2<l_2, Integer> versionNumber = h_2.l(l_2.N(), 0, null, null, 151, w_2.b_2.INT32, Integer.class);

	public static final h_2.f_2<c_2, List<b_2>> classes = h_2.k(c_2.y0(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<d_2, List<b_2>> constructors = h_2.k(d_2.K(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<i_2, List<b_2>> functions = h_2.k(i_2.V(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<n_2, List<b_2>> properties = h_2.k(n_2.T(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	/**
	 * The n_2 type carries four extensions here: 150, 152 and 153, plus 151 for propertyDefaults.
	 * A new extension on the same type needs an unused number.
	 */
	public static final h_2.f_2<n_2, List<b_2>> delegates = h_2.k(n_2.T(), b_2.w(), null, 152, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<n_2, List<b_2>> constants = h_2.k(n_2.T(), b_2.w(), null, 153, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<n_2, b_2.b_3.c_2> propertyDefaults = h_2.l(n_2.T(), b_2.b_3.c_2.O(), b_2.b_3.c_2.O(), null, 151, w_2.b_2.MESSAGE, b_2.b_3.c_2.class);
	public static final h_2.f_2<g_2, List<b_2>> enumEntries = h_2.k(g_2.F(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<u_2, List<b_2>> typeTables = h_2.k(u_2.L(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<q_2, List<b_2>> typeParams = h_2.k(q_2.a0(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);
	public static final h_2.f_2<s_2, List<b_2>> annotations = h_2.k(s_2.N(), b_2.w(), null, 150, w_2.b_2.MESSAGE, false, b_2.class);

	/**
	 * Only extensions passed to registry here are covered by it, so any field declared above must
	 * also be added below.
	 */
	public static void registerAllExtensions(f_2 registry) {
		registry.a(versionNumber);
		registry.a(classes);
		registry.a(constructors);
		registry.a(functions);
		registry.a(properties);
		registry.a(delegates);
		registry.a(constants);
		registry.a(propertyDefaults);
		registry.a(enumEntries);
		registry.a(typeTables);
		registry.a(typeParams);
		registry.a(annotations);
	}
}
