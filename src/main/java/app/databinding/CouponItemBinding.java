/*
 * Gives typed access to the child views of a coupon item layout whose root is a CardView. The
 * static bind method looks up each required child by id under the given view, in a fixed order,
 * and at the first lookup that returns null it stops and throws a NullPointerException naming that
 * id's resource. When all lookups succeed it calls the private constructor, which only stores each
 * reference in a final field. The given view itself becomes both the root and the card reference,
 * so those two fields hold the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.relativetimetextview.RelativeTimeTextView;
import androidx.viewbinding.ViewBindings;

public final class CouponItemBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RelativeTimeTextView countdown;

  /**
   * Same object as root, because bind passes the given view for both parameters, so anything done
   * to the card is done to the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView currency;

  @NonNull
  public final FrameLayout expiringContainer;

  @NonNull
  public final TextView expiringLabel;

  @NonNull
  public final ImageView geoCouponBadge;

  @NonNull
  public final ImageView hotLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView mustBuy;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outOfStockLabel;

  @NonNull
  public final FrameLayout outOfStockOverlay;

  @NonNull
  public final TextView perItem;

  @NonNull
  public final TextView remainingQuantityLabel;

  @NonNull
  public final ImageButton status;

  /**
   * Looked up without a cast, so a view of any type under this id satisfies bind.
   */
  @NonNull
  public final View statusClickInterceptor;

  @NonNull
  public final TextView value;

  /**
   * Private, so bind is the only way to build one. It does no null checks and relies on bind
   * having already rejected every absent view.
   */
  private CouponItemBinding(@NonNull CardView root, @NonNull Barrier barrier,
      @NonNull RelativeTimeTextView countdown, @NonNull CardView card, @NonNull TextView currency,
      @NonNull FrameLayout expiringContainer, @NonNull TextView expiringLabel,
      @NonNull ImageView geoCouponBadge, @NonNull ImageView hotLabel, @NonNull ImageView image,
      @NonNull TextView limit, @NonNull TextView mustBuy, @NonNull TextView name,
      @NonNull TextView outOfStockLabel, @NonNull FrameLayout outOfStockOverlay,
      @NonNull TextView perItem, @NonNull TextView remainingQuantityLabel,
      @NonNull ImageButton status, @NonNull View statusClickInterceptor, @NonNull TextView value) {
    this.root = root;
    this.barrier = barrier;
    this.countdown = countdown;
    this.card = card;
    this.currency = currency;
    this.expiringContainer = expiringContainer;
    this.expiringLabel = expiringLabel;
    this.geoCouponBadge = geoCouponBadge;
    this.hotLabel = hotLabel;
    this.image = image;
    this.limit = limit;
    this.mustBuy = mustBuy;
    this.name = name;
    this.outOfStockLabel = outOfStockLabel;
    this.outOfStockOverlay = outOfStockOverlay;
    this.perItem = perItem;
    this.remainingQuantityLabel = remainingQuantityLabel;
    this.status = status;
    this.statusClickInterceptor = statusClickInterceptor;
    this.value = value;
  }

  /**
   * Assigned in the constructor like the public fields, and it is the very view passed to bind.
   */
  private final CardView root;

  @NonNull
  public static CouponItemBinding bind(@NonNull View view) {
    // Holds the id being looked up. Each step sets it before searching, so after a break it names
    // exactly the view that was not found.
    int id;
    // Any break from this labeled block skips the return and falls through to the throw. Only a
    // run where all eighteen lookups succeed reaches the return.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countdown;
      RelativeTimeTextView countdown = (RelativeTimeTextView) ViewBindings.findChildViewById(view, R.id.countdown);
      if (countdown == null) {
        break missingId;
      }

      // The root cast comes after the barrier and countdown lookups. If either of those is absent,
      // that is reported before a root of the wrong type could raise ClassCastException.
      CardView root = (CardView) view;

      id = R.id.currency;
      TextView currency = (TextView) ViewBindings.findChildViewById(view, R.id.currency);
      if (currency == null) {
        break missingId;
      }

      id = R.id.expiring_container;
      FrameLayout expiringContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.expiring_container);
      if (expiringContainer == null) {
        break missingId;
      }

      id = R.id.expiring_label;
      TextView expiringLabel = (TextView) ViewBindings.findChildViewById(view, R.id.expiring_label);
      if (expiringLabel == null) {
        break missingId;
      }

      id = R.id.geo_coupon_badge;
      ImageView geoCouponBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.geo_coupon_badge);
      if (geoCouponBadge == null) {
        break missingId;
      }

      id = R.id.hot_label;
      ImageView hotLabel = (ImageView) ViewBindings.findChildViewById(view, R.id.hot_label);
      if (hotLabel == null) {
        break missingId;
      }

      // Spells out the same R class imported above, so this lookup works like the others.
      id = com.fendanix.android.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.fendanix.android.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = (TextView) ViewBindings.findChildViewById(view, R.id.limit);
      if (limit == null) {
        break missingId;
      }

      id = R.id.must_buy;
      TextView mustBuy = (TextView) ViewBindings.findChildViewById(view, R.id.must_buy);
      if (mustBuy == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.out_of_stock_label;
      TextView outOfStockLabel = (TextView) ViewBindings.findChildViewById(view, R.id.out_of_stock_label);
      if (outOfStockLabel == null) {
        break missingId;
      }

      id = R.id.out_of_stock_overlay;
      FrameLayout outOfStockOverlay = (FrameLayout) ViewBindings.findChildViewById(view, R.id.out_of_stock_overlay);
      if (outOfStockOverlay == null) {
        break missingId;
      }

      id = R.id.per_item;
      TextView perItem = (TextView) ViewBindings.findChildViewById(view, R.id.per_item);
      if (perItem == null) {
        break missingId;
      }

      id = R.id.remaining_quantity_label;
      TextView remainingQuantityLabel = (TextView) ViewBindings.findChildViewById(view, R.id.remaining_quantity_label);
      if (remainingQuantityLabel == null) {
        break missingId;
      }

      id = R.id.status;
      ImageButton status = (ImageButton) ViewBindings.findChildViewById(view, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_click_interceptor;
      View statusClickInterceptor = ViewBindings.findChildViewById(view, R.id.status_click_interceptor);
      if (statusClickInterceptor == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(view, R.id.value);
      if (value == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several neighbours share a type,
      // so a swap would still compile but wire the wrong views.
      return new CouponItemBinding(root, barrier, countdown, root, currency,
          expiringContainer, expiringLabel, geoCouponBadge, hotLabel, image, limit, mustBuy, name,
          outOfStockLabel, outOfStockOverlay, perItem, remainingQuantityLabel, status,
          statusClickInterceptor, value);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // is unknown, it throws Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
