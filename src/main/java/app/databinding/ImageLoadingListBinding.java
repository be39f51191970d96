/*
 * Wraps a layout whose ConstraintLayout root contains an AutoScrollViewPager, which bind finds
 * under R.id.img_loading_list. There is no inflate method, so callers must supply a view already
 * inflated from the matching layout. If the pager is absent, bind throws a NullPointerException
 * naming the id, so a returned binding always has a non-null pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.autoscrollviewpager.AutoScrollViewPager;
import androidx.viewbinding.ViewBindings;

public final class ImageLoadingListBinding {

    @NonNull
    public final AutoScrollViewPager imagePager;

    private final ConstraintLayout rootLayout;

    private ImageLoadingListBinding(@NonNull ConstraintLayout rootView, @NonNull AutoScrollViewPager imagePager) {
        this.rootLayout = rootView;
        this.imagePager = imagePager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageLoadingListBinding bind(@NonNull View rootView) {
        AutoScrollViewPager imagePager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, R.id.img_loading_list);
        if (imagePager == null) {
            String missingId = rootView.getResources().getResourceName(R.id.img_loading_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new ImageLoadingListBinding((ConstraintLayout) rootView, imagePager);
    }
}
