/*
 * Holds typed references to the views of the activity_notifications layout: a CoordinatorLayout
 * root containing an app bar, a view pager, a tab strip and a plain view. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each child by id and throws if any is absent, so a built
 * instance always has every field set. getRoot hands back the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationsBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final View showcaseLock;

    @NonNull
    public final TabLayout tabs;

    private final CoordinatorLayout rootLayout;

    private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ViewPager pager, @NonNull View showcaseLock, @NonNull TabLayout tabs) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.pager = pager;
        this.showcaseLock = showcaseLock;
        this.tabs = tabs;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params are generated, but attaching is done by hand
        // below; parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityNotificationsBinding.bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the id that was not found. For example, if app_bar exists but pager does not, id
        // equals R.id.pager when the block is left.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.showcase_lock;
            View showcaseLock = ViewBindings.findChildViewById(rootView, id);
            if (showcaseLock == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the bound root is not a
            // CoordinatorLayout.
            return new ActivityNotificationsBinding((CoordinatorLayout) rootView, appBar, pager, showcaseLock,
                    tabs);
        }
        // Turns the numeric id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
