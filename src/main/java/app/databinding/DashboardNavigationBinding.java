/*
 * Gives typed access to a navigation drawer screen: the drawer root, its navigation view and an
 * included toolbar bound by TabbedPagerBinding. inflate inflates dashboard_navigation_root and
 * passes the result to bind. bind looks up the children and throws a NullPointerException naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fendanix.android.R;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class DashboardNavigationBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TabbedPagerBinding toolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  private DashboardNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull TabbedPagerBinding toolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.fendanix.android.R.layout.dashboard_navigation_root, parent, false);
    // A true flag needs a non-null parent; the view is inflated unattached first and added only
    // afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The content view is fetched as a plain View and then handed to TabbedPagerBinding.bind,
      // which does its own lookups inside it.
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }
      TabbedPagerBinding binding_toolbar = TabbedPagerBinding.bind(content);

      // No lookup is needed because the drawer is the root itself. rootView and drawerLayout
      // therefore refer to the same object, and a root of another type throws ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = com.fendanix.android.R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, com.fendanix.android.R.id.navigation_view);
      if (navigationView == null) {
        break missingId;
      }

      return new DashboardNavigationBinding((DrawerLayout) rootView, binding_toolbar, drawerLayout,
          navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
