/*
 * View-binding holder for a receipt row rooted in a LinearLayout: TwoLineTextView fields for
 * chain, date, type, tag, purchase time, total value and redeemed coupons, plus a rewards header,
 * a rewards RecyclerView and an included divider. bind looks up each child by ID in a fixed order
 * and returns an instance only when every one exists. The constructor is private, so bind is the
 * only way to obtain one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import binding.ContentBinding;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.TwoLineTextView;

public final class ReceiptItemBinding2 {
  /**
   * Kept private; this class offers no getRoot accessor, so callers reach the root through the
   * view they passed to bind.
   */
  private final LinearLayout rootView;

  public final TwoLineTextView chain;

  public final TwoLineTextView date;

  public final ContentBinding divider1;

  public final TwoLineTextView purchaseTime;

  public final TwoLineTextView redeemedCouponsName;

  public final TwoLineTextView redeemedCouponsValue;

  public final RecyclerView rewards;

  public final TextView rewardsHeader;

  public final TwoLineTextView tag;

  public final TwoLineTextView totalValue;

  public final TwoLineTextView type;

  private ReceiptItemBinding2(LinearLayout rootView, TwoLineTextView chain,
      TwoLineTextView date, ContentBinding divider1,
      TwoLineTextView purchaseTime, TwoLineTextView redeemedCouponsName,
      TwoLineTextView redeemedCouponsValue, RecyclerView rewards,
      TextView rewardsHeader, TwoLineTextView tag,
      TwoLineTextView totalValue, TwoLineTextView type) {
    this.rootView = rootView;
    this.chain = chain;
    this.date = date;
    this.divider1 = divider1;
    this.purchaseTime = purchaseTime;
    this.redeemedCouponsName = redeemedCouponsName;
    this.redeemedCouponsValue = redeemedCouponsValue;
    this.rewards = rewards;
    this.rewardsHeader = rewardsHeader;
    this.tag = tag;
    this.totalValue = totalValue;
    this.type = type;
  }

  public static ReceiptItemBinding2 bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID being
    // searched for, skipping the constructor call.
    missingId: {
      id = R.id.chain;
      TwoLineTextView chain = ViewBindings.findChildViewById(rootView, R.id.chain);
      if (chain == null) {
        break missingId;
      }

      id = R.id.date;
      TwoLineTextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }
      // The divider is an included layout, so its root view is wrapped in its own ContentBinding
      // rather than stored as a plain View.
      ContentBinding binding_divider1 = ContentBinding.bind(divider1);

      id = R.id.purchase_time;
      TwoLineTextView purchaseTime = ViewBindings.findChildViewById(rootView, R.id.purchase_time);
      if (purchaseTime == null) {
        break missingId;
      }

      id = R.id.redeemed_coupons_name;
      TwoLineTextView redeemedCouponsName = ViewBindings.findChildViewById(rootView, R.id.redeemed_coupons_name);
      if (redeemedCouponsName == null) {
        break missingId;
      }

      id = R.id.redeemed_coupons_value;
      TwoLineTextView redeemedCouponsValue = ViewBindings.findChildViewById(rootView, R.id.redeemed_coupons_value);
      if (redeemedCouponsValue == null) {
        break missingId;
      }

      id = R.id.rewards;
      RecyclerView rewards = ViewBindings.findChildViewById(rootView, R.id.rewards);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.rewards_header;
      TextView rewardsHeader = ViewBindings.findChildViewById(rootView, R.id.rewards_header);
      if (rewardsHeader == null) {
        break missingId;
      }

      id = R.id.tag;
      TwoLineTextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        break missingId;
      }

      id = R.id.total_value;
      TwoLineTextView totalValue = ViewBindings.findChildViewById(rootView, R.id.total_value);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.type;
      TwoLineTextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type throws
      // ClassCastException here even after every lookup succeeded.
      return new ReceiptItemBinding2((LinearLayout) rootView, chain, date, binding_divider1,
          purchaseTime, redeemedCouponsName, redeemedCouponsValue, rewards, rewardsHeader, tag,
          totalValue, type);
    }
    // Reached only through break. If R.id.rewards is absent, id equals R.id.rewards and the
    // message names that resource, so only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
