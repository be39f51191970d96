/*
 * Holds direct references to every view of the booking detail screen, looked up once by bind under
 * a CoordinatorLayout root so callers use typed fields instead of repeated id searches. bind walks
 * the required ids in a fixed sequence and stops at the first one it cannot find, turning it into
 * a NullPointerException that names the resource. Only when every lookup succeeds does it call the
 * private constructor, which just stores each reference. The how-to-earn section is wrapped in a
 * nested TextOnlyBinding built during the same walk, and the root is exposed through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;
import com.fendanix.android.common_cashout.ui.new_cashout.detail.WrapContentViewPager;
import com.fendanix.android.ui.widget.relativetimetextview.RelativeTimeTextView;

import androidx.viewbinding.ViewBindings;
import me.relex.circleindicator.CircleIndicator;

public final class BookingDetailBinding {
  /**
   * Kept private and typed as CoordinatorLayout; bind casts whatever root it receives to this type
   * when building the instance.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final Barrier barrier;

  public final RelativeTimeTextView bookingExpireDate;

  public final TextView currency;

  public final TextView details;

  public final TextView detailsContent;

  /**
   * Typed only as View, so bind accepts any widget under this id without a cast; the same holds
   * for divider2.
   */
  public final View divider;

  public final View divider2;

  public final FrameLayout expiringContainer;

  public final TextView expiringLabel;

  public final FloatingActionButton fab;

  public final TextView howToEarn;

  /**
   * A nested binding rather than a view: bind wraps the view found under how_to_earn_content with
   * TextOnlyBinding.bind, so that section's children are reached through this object.
   */
  public final TextOnlyBinding howToEarnContent;

  public final ViewPager imagePager;

  public final TextView limit;

  public final TextView mustBuy;

  public final TextView name;

  public final WrapContentViewPager pager;

  public final CircleIndicator pagerIndicator;

  public final TextView perItem;

  public final TextView remainingQuantityLabel;

  public final NestedScrollView scrollContent;

  public final ImageButton status;

  public final TabLayout tabs;

  public final Toolbar toolbarActionbar;

  public final TextView value;

  /**
   * Only bind calls this, after every view lookup has returned non-null; it assigns the arguments
   * in declaration order and does nothing else.
   */
  private BookingDetailBinding(CoordinatorLayout rootView, AppBarLayout appBar,
       Barrier barrier, RelativeTimeTextView bookingExpireDate,
       TextView currency, TextView details, TextView detailsContent,
       View divider, View divider2, FrameLayout expiringContainer,
       TextView expiringLabel, FloatingActionButton fab,
       TextView howToEarn, TextOnlyBinding howToEarnContent,
       ViewPager imagePager, TextView limit, TextView mustBuy,
       TextView name, WrapContentViewPager pager,
       CircleIndicator pagerIndicator, TextView perItem,
       TextView remainingQuantityLabel, NestedScrollView scrollContent,
       ImageButton status, TabLayout tabs, Toolbar toolbarActionbar,
       TextView value) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrier = barrier;
    this.bookingExpireDate = bookingExpireDate;
    this.currency = currency;
    this.details = details;
    this.detailsContent = detailsContent;
    this.divider = divider;
    this.divider2 = divider2;
    this.expiringContainer = expiringContainer;
    this.expiringLabel = expiringLabel;
    this.fab = fab;
    this.howToEarn = howToEarn;
    this.howToEarnContent = howToEarnContent;
    this.imagePager = imagePager;
    this.limit = limit;
    this.mustBuy = mustBuy;
    this.name = name;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.perItem = perItem;
    this.remainingQuantityLabel = remainingQuantityLabel;
    this.scrollContent = scrollContent;
    this.status = status;
    this.tabs = tabs;
    this.toolbarActionbar = toolbarActionbar;
    this.value = value;
  }

  /**
   * Returns the same root that bind received and cast; all the other fields are views found
   * beneath it.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the required views one by one in a fixed order. The first null from ViewBindings.a stops the
   * walk and its id goes into the error. A view of a different type than its field throws
   * ClassCastException instead.
   */
  public static BookingDetailBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step assigns it before searching, which is what ties the error message to the
    // right view.
    int id;
    // Any break jumps past the return at the end of this block, so the code after the block runs
    // only when some required view is missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.booking_expire_date;
      RelativeTimeTextView bookingExpireDate = (RelativeTimeTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingExpireDate == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_content;
      TextView detailsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expiring_container;
      FrameLayout expiringContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (expiringContainer == null) {
        break missingId;
      }

      id = R.id.expiring_label;
      TextView expiringLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiringLabel == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.how_to_earn;
      TextView howToEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (howToEarn == null) {
        break missingId;
      }

      id = R.id.how_to_earn_content;
      // Checked as a plain View before being wrapped, so a missing include is reported here under
      // its own id before TextOnlyBinding.bind is ever called.
      View howToEarnContent = ViewBindings.findChildViewById(rootView, id);
      if (howToEarnContent == null) {
        break missingId;
      }
      TextOnlyBinding binding_howToEarnContent = TextOnlyBinding.bind(howToEarnContent);

      id = R.id.image_pager;
      ViewPager imagePager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.must_buy;
      TextView mustBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mustBuy == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pager;
      WrapContentViewPager pager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CircleIndicator pagerIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.per_item;
      TextView perItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (perItem == null) {
        break missingId;
      }

      id = R.id.remaining_quantity_label;
      TextView remainingQuantityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingQuantityLabel == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.status;
      ImageButton status = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself is cast here, so a root that is
      // not a CoordinatorLayout throws ClassCastException even though all children were found.
      return new BookingDetailBinding((CoordinatorLayout) rootView, appBar, barrier,
          bookingExpireDate, currency, details, detailsContent, divider, divider2,
          expiringContainer, expiringLabel, fab, howToEarn, binding_howToEarnContent, imagePager,
          limit, mustBuy, name, pager, pagerIndicator, perItem, remainingQuantityLabel,
          scrollContent, status, tabs, toolbarActionbar, value);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message points at the layout entry rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
