/*
 * Hosts the coupon screens in one container: a CouponsFragment list at the bottom of the back
 * stack, with CouponDetailFragment pages pushed on top by showCoupon. Launcher.start packs a
 * CouponParam into the intent under "couponParam", and on a fresh start onCreate reads it back
 * through the ExtraProperty delegate to open that coupon straight away. The delegate uses
 * CouponsExtraGetter and CouponsExtraSetter to move the value in and out of the intent. Back
 * presses pop detail pages until only the list is left, then close the activity. The toolbar's
 * help item opens help content labelled "coupon" through the ZendeskHelper in the zendesk field.
 */
package com.fendanix.android.ui.coupon.root;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.coupon.Coupon;
import app.coupon.root.CouponsFragment;
import app.pager.CouponDetailFragment;
import app.support.zendesk.ZendeskHelper;
import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CouponsActivity extends BaseActivity {
   // Property reference used by the couponParam intent extra delegate.
   static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(CouponsActivity.class, "couponParam", "getCouponParam()Lcom/fendanix/android/ui/coupon/root/CouponsActivity$CouponParam;", 0))};
   /**
    * Single shared launcher used to start this screen; its constructor is private, so this
    * instance is the only way in.
    */
   public static final CouponsActivity.Launcher launcher = new CouponsActivity.Launcher((DefaultConstructorMarker)null);
   /**
    * Read through getZendesk, which throws if this field was never set, so it must be assigned
    * before the help menu item is tapped.
    */
   public ZendeskHelper zendesk;
   /**
    * Reads and writes the couponParam extra of this activity's intent through the getter and
    * setter lambdas passed in the constructor.
    */
   private final ExtraProperty couponParamDelegate;

   private static final boolean onHelpMenuItemClicked(CouponsActivity activity, MenuItem item) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Any menu item is reported as handled by returning true, but only the help item triggers an
      // action.
      if (item.getItemId() == R.id.help) {
         activity.getZendesk().showLabelHelpCenter(activity, "coupon");
      }

      return true;
   }

   /**
    * Pushes the detail page on top of whatever is in the container and records it on the back
    * stack, so back returns to the previous page. For example, from the list alone (one entry) one
    * call brings the count to 2.
    */
   public final void showCoupon(Coupon coupon, boolean bookmark) {
      Intrinsics.checkNotNullParameter(coupon, "coupon");
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
      FragmentTransaction backStackTransaction = transaction.add(R.id.container, CouponDetailFragment.Companion.newInstance(coupon, bookmark)).addToBackStack(null);
      Intrinsics.checkNotNullExpressionValue(backStackTransaction, "addToBackStack(...)");
      backStackTransaction.commit();
   }

   // Uses false for bookmark when bit 2 of the mask is set.
   public static void showCoupon$default(CouponsActivity activity, Coupon coupon, boolean bookmark, int mask, Object marker) {
      if ((mask & 2) != 0) {
         bookmark = false;
      }

      activity.showCoupon(coupon, bookmark);
   }

   /**
    * Replaces the navigation icon with a back arrow that goes through onBackPressed, so the
    * back-stack rule there also applies to the toolbar arrow, and inflates the coupons menu whose
    * help item is handled by onHelpMenuItemClicked.
    */
   public final void setupToolbar(Toolbar toolbar) {
      Intrinsics.checkNotNullParameter(toolbar, "toolbar");
      toolbar.setNavigationIcon(com.fendanix.android.R.drawable.ic_arrow_back);
      toolbar.setNavigationOnClickListener(view -> onNavigationIconClicked(this, view));
      toolbar.inflateMenu(com.fendanix.android.R.menu.coupons);
      toolbar.setOnMenuItemClickListener(item -> onHelpMenuItemClicked(this, item));
   }

   @Override
   public void onBackPressed() {
      // The list fragment is itself on the back stack, so a count of 1 means only the list
      // remains; popping it would leave an empty container, so the activity finishes instead. With
      // one detail open the count is 2: the first back pops the detail, the second finishes.
      if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
         super.onBackPressed();
      } else {
         this.finish();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection runs before any view or menu is set up, so injected fields are in place before
      // the UI can use them.
      App.from(this).getUserPanelProvider().inject(this);
      this.setContentView(com.fendanix.android.R.layout.coupons_activity);
      AnalyticsTracker.trackCouponGeneralPage();
      // After recreation the fragment manager restores its own fragments and back stack, so the
      // list and the opening coupon are added only on a first start; otherwise they would appear
      // twice.
      if (savedInstanceState == null) {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
         FragmentTransaction backStackTransaction = transaction.add(R.id.container, new CouponsFragment()).addToBackStack(null);
         Intrinsics.checkNotNullExpressionValue(backStackTransaction, "addToBackStack(...)");
         backStackTransaction.commit();
         // getCouponParam returns null when the activity was started without the couponParam
         // extra, and then only the list is shown. The param's highlighted flag becomes the
         // bookmark argument of showCoupon.
         CouponsActivity.CouponParam param = this.getCouponParam();
         if (param != null) {
            this.showCoupon(param.getCoupon(), param.getHighlighted());
         }
      }

   }

   /**
    * The delegate looks the value up with the property reference in properties, whose recorded
    * name matches the "couponParam" key used by Launcher.start.
    */
   private final CouponsActivity.CouponParam getCouponParam() {
      return (CouponsActivity.CouponParam)this.couponParamDelegate.getValue(this, properties[0]);
   }

   private static final void onNavigationIconClicked(CouponsActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }

   public final ZendeskHelper getZendesk() {
      ZendeskHelper zendesk = this.zendesk;
      if (zendesk != null) {
         return zendesk;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("zendesk");
         return null;
      }
   }

   public CouponsActivity() {
      this.couponParamDelegate = new ExtraProperty<>(CouponsExtraGetter.INSTANCE, CouponsExtraSetter.INSTANCE);
   }

   /**
    * Serializable so it can travel as an intent extra; the coupon is required to be non-null, the
    * highlighted flag is free.
    */
   public static final class CouponParam implements Serializable {
      private final boolean highlighted;
      private final Coupon coupon;

      public CouponParam(Coupon coupon, boolean highlighted) {
         Intrinsics.checkNotNullParameter(coupon, "coupon");
         this.coupon = coupon;
         this.highlighted = highlighted;
      }

      public final boolean getHighlighted() {
         return this.highlighted;
      }

      public final Coupon getCoupon() {
         return this.coupon;
      }
   }

   /**
    * Starts CouponsActivity with a CouponParam; the second constructor only forwards to the
    * private one.
    */
   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context, CouponsActivity.CouponParam param) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(param, "param");
         Intent intent = new Intent(context, CouponsActivity.class);
         // The extra key must stay equal to the property name "couponParam", which is how
         // getCouponParam reads it back.
         intent.putExtra("couponParam", param);
         context.startActivity(intent);
      }

      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
