/*
 * Overrides the superclass's factory hooks so that each kind of descriptor becomes a new object
 * built from four things: its owner container, its getName(), and its h() and d() values. Both
 * string hooks share one path. h forwards to g, and g tries a two-step lookup from the callback
 * before deferring to the superclass.
 */
package app.reflect;

public class ReflectionDescriptorMapper extends hk.b0_2 {

    @Override
    public String h(kotlin.jvm.internal.Lambda o) {
        return g(o);
    }

    @Override
    public kotlin.reflect.KFunction a(hk.i_2 p) {
        return new pk.k_2(
                toPropertyContainer(p),
                p.getName(),
                p.h(),
                p.d()
        );
    }

    /**
     * The descriptor's parent is used as the container only when it is a pk.j_2. Any other parent,
     * including null, yields the shared pk.b_2.e.
     */
    private static pk.j_2 toPropertyContainer(hk.c_2 descriptor) {
        nk.d_2 parent = descriptor.e();

        if (parent instanceof pk.j_2) {
            return ((pk.j_2) parent);
        } else {
            return pk.b_2.e;
        }
    }

    @Override
    public nk.i_2 f(hk.u_2 p) {
        return new pk.s_2<>(
                toPropertyContainer(p),
                p.getName(),
                p.h(),
                p.d()
        );
    }

    @Override
    public nk.h_2 e(hk.s_2 p) {
        return new pk.r_2<>(
                toPropertyContainer(p),
                p.getName(),
                p.h(),
                p.d()
        );
    }

    @Override
    public nk.f_2 d(hk.o_2 p) {
        return new pk.n_2<>(
                toPropertyContainer(p),
                p.getName(),
                p.h(),
                p.d()
        );
    }

    @Override
    public nk.d_2 c(Class owner, String name) {
        return new pk.p_2(owner, name);
    }

    @Override
    public kotlin.reflect.KClass b(Class klass) {
        return pk.g_2.a(klass);
    }

    @Override
    public String g(hk.h_2 callback) {
        // If either this lookup or the delegate lookup below returns null, the superclass's g
        // supplies the string instead.
        kotlin.reflect.KFunction prop = ok.b_2.a(callback);
        if (prop != null) {
            pk.k_2 delegate = pk.l0_2.b(prop);
            if (delegate != null) {
                return pk.g0_2.b_5.e(delegate.g());
            }
        }
        return super.g(callback);
    }
}
