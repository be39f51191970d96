/*
 * Holds typed references to the views of a coupon tabs screen whose root is a CoordinatorLayout,
 * filled in one pass by the static bind method. bind looks up each required child by id and stops
 * at the first one that is absent, throwing an exception that carries that id's resource name. If
 * every lookup succeeds, it hands all the views to the private constructor. The view found at
 * toolbar_actionbar is not stored as a plain view: it is wrapped by
 * ToolbarPinWithProgressBinding.bind, so that included toolbar carries its own binding object. All
 * fields are final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

// binding class
public final class CouponTabsBinding {

  /**
   * Root CoordinatorLayout which is required
   */
  @NonNull
  private final CoordinatorLayout root;
  /**
   * AppBarLayout referenced by id: app_bar
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * TextView referenced by id: available
   */
  @NonNull
  public final TextView available;

  /**
   * TextView referenced by id: booked
   */
  @NonNull
  public final TextView booked;

  /**
   * ConstraintLayout referenced by id: coupon_tabs_host
   */
  @NonNull
  public final ConstraintLayout couponTabsHost;

  /**
   * View referenced by id: dumb_view
   */
  @NonNull
  public final View dumbView;

  /**
   * TextView referenced by id: expiring
   */
  @NonNull
  public final TextView expiring;

  /**
   * FloatingActionButton referenced by id: fab
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * View referenced by id: lock_overlay
   */
  @NonNull
  public final View lockOverlay;

  /**
   * View referenced by id: showcase_toolbar_workout
   */
  @NonNull
  public final View showcaseToolbarWorkout;

  /**
   * Binding of the view referenced by id: toolbar_actionbar
   */
  @NonNull
  public final ToolbarPinWithProgressBinding toolbarActionbar;

  /**
   * CollapsingToolbarLayout referenced by id: toolbar_layout
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * ImageView referenced by id: tutorial_banner
   */
  @NonNull
  public final ImageView tutorialBanner;

  /**
   * ViewPager2 referenced by id: view_pager
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null by the time it is stored.
   */
  private CouponTabsBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull TextView available, @NonNull TextView booked,
      @NonNull ConstraintLayout couponTabsHost, @NonNull View dumbView, @NonNull TextView expiring,
      @NonNull FloatingActionButton fab, @NonNull View lockOverlay,
      @NonNull View showcaseToolbarWorkout, @NonNull ToolbarPinWithProgressBinding toolbarActionbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView tutorialBanner,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.available = available;
    this.booked = booked;
    this.couponTabsHost = couponTabsHost;
    this.dumbView = dumbView;
    this.expiring = expiring;
    this.fab = fab;
    this.lockOverlay = lockOverlay;
    this.showcaseToolbarWorkout = showcaseToolbarWorkout;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarLayout = toolbarLayout;
    this.tutorialBanner = tutorialBanner;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CouponTabsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, when a lookup fails and control leaves the
    // labelled block, it still holds the id that was not found.
    int id;
    // A break from this block skips the constructor call and falls through to the throw below.
    // Lookups run in the listed order, so the first absent view is the one reported: if both
    // booked and fab are missing, the message names booked.
    missingId:
    {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches, which is the only failure this method checks for.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.booked;
      TextView booked = ViewBindings.findChildViewById(rootView, id);
      if (booked == null) {
        break missingId;
      }

      id = R.id.coupon_tabs_host;
      ConstraintLayout couponTabsHost = ViewBindings.findChildViewById(rootView, id);
      if (couponTabsHost == null) {
        break missingId;
      }

      id = R.id.dumb_view;
      View dumbView = ViewBindings.findChildViewById(rootView, id);
      if (dumbView == null) {
        break missingId;
      }

      id = R.id.expiring;
      TextView expiring = ViewBindings.findChildViewById(rootView, id);
      if (expiring == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lock_overlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.showcase_toolbar_workout;
      View showcaseToolbarWorkout = ViewBindings.findChildViewById(rootView, id);
      if (showcaseToolbarWorkout == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The included toolbar is first located as a plain View, so its absence is reported through
      // the same missing-id path as any other child.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Binding the include here gives the toolbar its own binding object, which is stored in
      // place of the raw view.
      ToolbarPinWithProgressBinding toolbarActionbarBinding = ToolbarPinWithProgressBinding.bind(toolbarActionbar);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_banner;
      ImageView tutorialBanner = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBanner == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's CoordinatorLayout root; any other view type
      // throws ClassCastException here even though all children were found.
      return new CouponTabsBinding((CoordinatorLayout) rootView, appBar, available, booked,
          couponTabsHost, dumbView, expiring, fab, lockOverlay, showcaseToolbarWorkout,
          toolbarActionbarBinding, toolbarLayout, tutorialBanner, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
