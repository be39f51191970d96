/*
 * Shows an intro pager driven by an IntroModel that comes in the launching Intent under the key
 * "model". Launcher builds that Intent, and getModel reads the model back through ExtraProperty.
 * onCreate inflates the layout, lets the model style and set up the pager, installs a fragment
 * adapter whose pages come from the model's parallel arrays, and wires up the indicator and the
 * skip, end and next controls. The binding field is shared by every method and must be set by
 * onCreate before any other method runs.
 */
package com.fendanix.android.common.intro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import intro.binding.AbstractIntroBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import intro.IntroModel;
import resources.LayoutIds;

import me.relex.circleindicator.CircleIndicator;

import kotlin.reflect.KProperty;

import app.util.ViewExtensionsKt;

public final class IntroActivity extends BaseActivity {

  /**
   * Metadata for the "model" property; getModel passes index 0 to ExtraProperty.getValue.
   */
  static final KProperty<?>[] $$delegatedProperties = {
    Reflection.property1(
      new PropertyReference1Impl(IntroActivity.class,"model",
        "getModel()Lcom/fendanix/android/common/intro/IntroModel;",0))};

  /**
   * Delegate behind getModel, built from the Intent extra reader and writer lambdas.
   */
  private final ExtraProperty modelProvider = new ExtraProperty<>
    (IntroActivity$f.instance, IntroActivity$g.instance);

  /**
   * Assigned in onCreate; every later use re-checks it and calls Intrinsics.t with "b" if it is still
   * unset.
   */
  private AbstractIntroBinding binding;

  public static final Launcher launcher = new Launcher(null);

  public static final class Launcher {

    private Launcher() {

    }

    public final void launch(Context context, IntroModel model) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(model, "model");
      context.startActivity(createIntent(context, model));

    }

    public final Intent createIntent(Context context, IntroModel model) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(model, "model");
      // The key "model" matches the property name recorded in $$delegatedProperties.
      Intent intent = new Intent(context, IntroActivity.class).putExtra("model", model);
      Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
      return intent;
    }

    /**
     * Public constructor with an unused marker argument; it only calls the private constructor,
     * and the static launcher field is built through it.
     */
    public Launcher(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  private static final void onNextClicked(IntroActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.goToNextPage();
  }

  /**
   * Moves the pager from the current index to index+1 and calls finishIntro if the index read
   * before the move was the last one. Example: with 3 pages, on page 2 it requests page 3 and,
   * because 2 == 3-1, finishes the intro; on page 1 it only moves to page 2.
   */
  private final void goToNextPage() {
    this.getModel().trackNextPage();
    AbstractIntroBinding binding1 = binding;
    AbstractIntroBinding lastBinding = null;
    // throwUninitializedPropertyAccessException always throws, so the null assignment after it
    // never runs.
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding1 = null;
    }
    int currentItem = binding1.viewPager.getCurrentItem();
    AbstractIntroBinding binding2 = binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding2 = null;
    }
    binding2.viewPager.setCurrentItem(currentItem+1);
    AbstractIntroBinding binding3 = binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
    }
    else {
      lastBinding = binding3;
    }
    PagerAdapter adapter = lastBinding.viewPager.getAdapter();
    Intrinsics.checkNotNull(adapter);
    // The test uses the index from before the move, so the intro finishes only on a tap made while
    // the last page is already showing.
    if (currentItem == adapter.getCount()-1) {
      this.getModel().finishIntro(this);
    }
  }

  @Override
  public void onBackPressed() {
    // super runs first, so the model hears about the dismissal after the default back handling has
    // run.
    super.onBackPressed();
    this.getModel().onBackDismissed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View decorView = this.getWindow().getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
    // Content draws under the status bar, which the next line makes transparent.
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    this.getWindow().setStatusBarColor(Color.TRANSPARENT);
    ViewDataBinding rootBinding = DataBindingUtil.setContentView(this, LayoutIds.INTRO_ACTIVITY);
    Intrinsics.checkNotNullExpressionValue(rootBinding, "setContentView(...)");
    // binding has to be set here, before the model calls below and any method that reads it.
    binding = (AbstractIntroBinding)rootBinding;
    IntroModel model = this.getModel();
    AbstractIntroBinding binding1 = binding;
    AbstractIntroBinding lastBinding = null;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding1 = null;
    }
    // The model styles the first slide and sets up the pager before the adapter is installed on
    // it.
    model.styleFirstSlide(this, binding1);
    this.getModel().attachBindingViews();
    IntroModel model1 = this.getModel();
    AbstractIntroBinding binding2 = binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding2 = null;
    }
    FrameLayout layout = binding2.rootLayout;
    AbstractIntroBinding binding3 = binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding3 = null;
    }
    model1.setupPager(layout, binding3.viewPager);
    AbstractIntroBinding binding4 = binding;
    if (binding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding4 = null;
    }
    ViewPager pager = binding4.viewPager;
    FragmentManager supportFragmentManager = this.getSupportFragmentManager();
    // Fragments are created by position when needed; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
    // only the selected page's fragment reach the resumed state.
    pager.setAdapter(new FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @Override
      public Fragment getItem(int position) {
        // The getTextRes, getTitle and getLayout arrays are read at the same position, so each
        // must hold at least getCount entries, or ArrayIndexOutOfBoundsException is thrown.
        IntroFragment.IntroItemModel itemModel = new IntroFragment.IntroItemModel(modelOf(IntroActivity.this).getTextRes()[position], modelOf(IntroActivity.this).getTitle()[position], modelOf(IntroActivity.this).getLayout()[position]);
        return IntroFragment.Companion.newInstance(modelOf(IntroActivity.this), itemModel, position);
      }

      @Override
      public int getCount() {
        return modelOf(IntroActivity.this).getCount();
      }
    });
    AbstractIntroBinding binding5 = binding;
    if (binding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding5 = null;
    }
    CircleIndicator indicator = binding5.indicator;
    AbstractIntroBinding binding6 = binding;
    if (binding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding6 = null;
    }
    indicator.setViewPager(binding6.viewPager);
    // The skip control is shown and wired only when the model asks for it; otherwise its
    // visibility stays as the layout declares.
    if (this.getModel().showsSkipButton()) {
      AbstractIntroBinding binding7 = binding;
      if (binding7 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("b");
        binding7 = null;
      }
      TextView view = binding7.skip;
      Intrinsics.checkNotNullExpressionValue(view, "skip");
      ViewExtensionsKt.setVisible(view, true);
      AbstractIntroBinding binding8 = binding;
      if (binding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("b");
        binding8 = null;
      }
      TextView view1 = binding8.skip;
      Intrinsics.checkNotNullExpressionValue(view1, "skip");
      final class OnSkipClick extends Lambda implements Function1 {
        OnSkipClick() {
          super(1);
        }

        public final void handleClick(View it) {
          Intrinsics.checkNotNullParameter(it, "it");
          modelOf(IntroActivity.this).onSkip(IntroActivity.this);
        }

        @Override
        public Object invoke(Object o) {
          handleClick((View)o);
          return kotlin.Unit.INSTANCE;
        }
      }

      // Uses the single-click helper; the handler passes this activity to the model's onSkip.
      ViewExtensionsKt.setOnSingleClickListener(view1, new OnSkipClick());
    }
    // Without end text, the end control gets no text or listener and no page-change listener is
    // added, so updateNavButtons never runs and the next arrow stays as laid out.
    if (this.getModel().getEndText(this) != null) {
      AbstractIntroBinding binding7 = binding;
      if (binding7 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("b");
        binding7 = null;
      }
      binding7.endText.setText(this.getModel().getEndText(this));
      AbstractIntroBinding binding8 = binding;
      if (binding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("b");
        binding8 = null;
      }
      TextView view = binding8.endText;
      Intrinsics.checkNotNullExpressionValue(view, "endText");
      final class OnEndClick extends Lambda implements Function1 {
        OnEndClick() {
          super(1);
        }

        public final void handleClick(View it) {
          Intrinsics.checkNotNullParameter(it, "it");
          modelOf(IntroActivity.this).finishIntro(IntroActivity.this);
        }

        @Override
        public Object invoke(Object o) {
          handleClick((View)o);
          return kotlin.Unit.INSTANCE;
        }
      }

      ViewExtensionsKt.setOnSingleClickListener(view, new OnEndClick());
      AbstractIntroBinding binding9 = binding;
      if (binding9 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("b");
        binding9 = null;
      }
      // Every page selection swaps between the end text and the next arrow through
      // updateNavButtons.
      binding9.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          updateButtonsAt(IntroActivity.this, position);
        }
      });
    }
    AbstractIntroBinding binding7 = binding;
    if (binding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
    }
    else {
      lastBinding = binding7;
    }
    IntroActivity activity = this;
    // The next arrow uses a plain click listener, unlike the single-click listeners on skip and
    // end.
    lastBinding.nextArrow.setOnClickListener((view2) -> onNextClicked(activity, view2));
  }

  /**
   * Static shortcut to launcher.launch.
   */
  public static final void start(Context context, IntroModel model) {
    launcher.launch(context, model);
  }

  /**
   * Asks the delegate on every call; this class keeps no cached copy of the model.
   */
  private final IntroModel getModel() {
    return (IntroModel)this.modelProvider.getValue(this, $$delegatedProperties[0]);
  }

  /**
   * The page count comes from the model, not the adapter. Example: with getCount 4, position 3
   * shows endText and hides nextArrow, and positions 0 to 2 do the reverse.
   */
  private final void updateNavButtons(int position) {
    boolean isLastPage;
    if (position == this.getModel().getCount()-1) {
      isLastPage = true;
    }
    else {
      isLastPage = false;
    }
    AbstractIntroBinding binding1 = binding;
    AbstractIntroBinding lastBinding = null;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
      binding1 = null;
    }
    TextView view = binding1.endText;
    Intrinsics.checkNotNullExpressionValue(view, "endText");
    ViewExtensionsKt.setVisible(view, isLastPage);
    AbstractIntroBinding binding2 = binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("b");
    }
    else {
      lastBinding = binding2;
    }
    TextView view1 = lastBinding.nextArrow;
    Intrinsics.checkNotNullExpressionValue(view1, "nextArrow");
    ViewExtensionsKt.setVisible(view1, !isLastPage);
  }

  /**
   * Static bridge that lets the adapter and listener classes defined inside onCreate reach the
   * private getModel.
   */
  public static final IntroModel modelOf(IntroActivity activity) {
    return activity.getModel();
  }

  /**
   * Static bridge that lets the page-change listener reach the private updateNavButtons.
   */
  public static final void updateButtonsAt(IntroActivity activity, int position) {
    activity.updateNavButtons(position);
  }
}
