/*
 * Inflates a row layout for the delegate library, which calls invoke with the parent view group
 * and the layout id boxed as a number.
 */
package app.coupon.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public final class CouponListInflater implements Function2 {
    public static final CouponListInflater INSTANCE = new CouponListInflater();

    public CouponListInflater() {
    }

    /**
     * The parent is passed so the layout params resolve against it, while attachToRoot is false
     * because the RecyclerView attaches rows itself.
     */
    public final View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layout,
                        parent,
                        false
                );
    }

    @Override
    public Object invoke(Object parent, Object layout) {
        return inflate((ViewGroup) parent, ((Number) layout).intValue());
    }
}
