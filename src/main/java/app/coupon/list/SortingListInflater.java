/*
 * Inflates the sorting header layout for the delegate library, unboxing the layout id it passes to
 * invoke.
 */
package app.coupon.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public final class SortingListInflater implements Function2 {
    public static final SortingListInflater INSTANCE = new SortingListInflater();

    public SortingListInflater() {
    }

    /**
     * The view is inflated against the parent for correct layout params but not attached, since
     * the RecyclerView adds rows itself.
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
