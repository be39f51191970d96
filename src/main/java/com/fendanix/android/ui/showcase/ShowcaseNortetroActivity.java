/*
 * Shows a locked demo of the Nortetro screen. onCreate inflates the activity layout and injects
 * dependencies, then initViews fills a showcase layout with fixed sample content and shows the
 * lock overlay. The showcase controller starts on each resume and is cancelled on destroy. Every
 * read of the binding or the injected fields passes a null check that throws, so initViews must
 * run only after onCreate has set the binding and finished injection.
 */
package com.fendanix.android.ui.showcase;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import app.databinding.BindingUtils;
import app.databinding.ShowcaseNortetroBinding;
import app.databinding.NortetroActivityBinding;
import app.helpers.ToolbarController;
import app.showcase.DashboardShowcaseController;
import app.ui.base.BaseActivity;
import app.util.ContextExtensionsKt;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class ShowcaseNortetroActivity extends BaseActivity {

  public static final Companion Companion = new Companion(null);

  public DashboardShowcaseController showcase;

  public UserPrefs userPrefs;

  private NortetroActivityBinding binding;

  /**
   * Reads binding three times, each time through the same throwing check; the null assignments
   * after those throws are never reached.
   */
  private final void initViews() {
    ShowcaseNortetroBinding showcaseBinding;
    LayoutInflater layoutInflater = getLayoutInflater();

    NortetroActivityBinding binding = this.binding;
    NortetroActivityBinding b;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      b = null;
    } else {
      b = binding;
    }

    // Passing true attaches the inflated showcase to the container, so it appears inside the
    // activity layout.
    showcaseBinding = ShowcaseNortetroBinding.inflate(layoutInflater, b.container, true);

    Intrinsics.checkNotNullExpressionValue(showcaseBinding, "inflate(...)");


    showcaseBinding.rootScroll.fullScroll(View.FOCUS_DOWN);

    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding = null;
    }

    binding.appBar.setExpanded(false);
    Pair reward;

    // The reward depends on the configured country. "PH", compared ignoring case, gives amount 1
    // with the PH currency image; any other value, for example "id", gives 25 with the ID image.
    if (StringsKt.equals(this.getUserPrefs().configs().country, "PH", true)) {
      reward = new Pair(1, R.drawable.nortetro_showcase_currency_ph);
    } else {
      reward = new Pair(25, R.drawable.nortetro_showcase_currency_id);
    }

    TextView value = showcaseBinding.scoreBoard.value;
    Intrinsics.checkNotNullExpressionValue(value, "value");
    // The score shows a fixed sample value of 1000, with the coin image set as its start drawable.
    value.setText("1000");

    Drawable coin = ContextExtensionsKt.requireDrawable(this, R.drawable.nortetro_showcase_currency_coin);
    BindingUtils.setStartDrawable(value, coin, 40);

    View rewardContainer = showcaseBinding.coinContainer.footerRow;
    Intrinsics.checkNotNullExpressionValue(rewardContainer, "rewardContainer");
    rewardContainer.setVisibility(View.VISIBLE);
    showcaseBinding.coinContainer.subtitleText.setText(R.string.nortetro_cashback_currency);
    // The pair holds boxed values, so each side is cast to Number: the first becomes the amount
    // text and the second the arrow view's image resource.
    showcaseBinding.coinContainer.amountText.setText(String.valueOf(((Number) reward.getFirst()).intValue()));
    showcaseBinding.coinContainer.arrowView.setImageResource(((Number) reward.getSecond()).intValue());
    int backgroundColor = ContextExtensionsKt.getColorCompat(this, R.color.nortetro_cashback_background);
    BindingUtils.setBackgroundTint(showcaseBinding.coinContainer.badgeView, backgroundColor);

    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding = null;
    }
    View showcaseLock = binding.showcaseLock;
    Intrinsics.checkNotNullExpressionValue(showcaseLock, "showcaseLock");
    // The lock overlay is made visible last, after all the showcase content has been filled in.
    showcaseLock.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    NortetroActivityBinding b = NortetroActivityBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
    this.binding = b;
    // The field is read straight back after being assigned, so the null branch cannot occur here;
    // root comes from the freshly inflated b.
    NortetroActivityBinding binding = this.binding;
    View root;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      root = null;
    } else {
      root = b.getRoot();
    }
    setContentView(root);
    ToolbarController.attachToolbar(this);
    // Injection must come before initViews, which reads userPrefs through a getter that throws
    // when the field is unset.
    App.presenterFor(this).inject(this);
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the controller that onResume starts; it is started again on every resume.
    this.getShowcase().cancel();
  }

  @Override
  protected void onResume() {
    super.onResume();
    this.getShowcase().start();
  }

  /**
   * Returns the injected controller or throws if injection has not run, so it never returns null.
   */
  public final DashboardShowcaseController getShowcase() {
    DashboardShowcaseController showcase = this.showcase;
    DashboardShowcaseController result;
    if (showcase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("showcase");
      result = null;
    } else {
      result = showcase;
    }

    return result;
  }

  public final UserPrefs getUserPrefs() {
    UserPrefs userPrefs = this.userPrefs;
    UserPrefs result;
    if (userPrefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
      result = null;
    } else {
      result = userPrefs;
    }

    return result;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
