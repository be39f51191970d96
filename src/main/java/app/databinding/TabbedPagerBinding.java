/*
 * Binds a CoordinatorLayout-rooted screen to its app bar, toolbar, tab strip, view pager and a
 * view called showcaseLock. Only bind is offered: it resolves all five children by id and builds
 * the instance, or throws naming the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ViewPager pager;
    /**
     * Held as a plain View, and bind looks it up without a cast, so the layout may use any view
     * type for it and only its absence can fail that step.
     */
    @NonNull
    public final View showcaseLock;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ViewPager pager, @NonNull View showcaseLock, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.pager = pager;
        this.showcaseLock = showcaseLock;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        int resourceId = R.id.app_bar;
        AppBarLayout resourceView = (AppBarLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (resourceView != null) {
            resourceId = R.id.pager;
            ViewPager resourceView2 = (ViewPager) ViewBindings.findChildViewById(rootView, resourceId);
            if (resourceView2 != null) {
                resourceId = R.id.showcase_lock;
                View resourceView3 = ViewBindings.findChildViewById(rootView, resourceId);
                if (resourceView3 != null) {
                    resourceId = R.id.tabs;
                    TabLayout resourceView4 = (TabLayout) ViewBindings.findChildViewById(rootView, resourceId);
                    if (resourceView4 != null) {
                        // The toolbar field is filled from the view with id toolbar_actionbar, not
                        // an id named toolbar.
                        resourceId = R.id.toolbar_actionbar;
                        Toolbar resourceView5 = (Toolbar) ViewBindings.findChildViewById(rootView, resourceId);
                        if (resourceView5 != null) {
                            // Reached only when all five lookups succeed; the root must be a
                            // CoordinatorLayout or this cast throws.
                            return new TabbedPagerBinding((CoordinatorLayout) rootView, resourceView, resourceView2, resourceView3, resourceView4, resourceView5);
                        }
                    }
                }
            }
        }
        // resourceId names the first failed lookup; e.g. with tabs absent, the message names tabs
        // after four lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
