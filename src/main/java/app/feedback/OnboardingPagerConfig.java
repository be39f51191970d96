/*
 * Configures a four-page intro started from the photo survey. It supplies page layouts, titles and
 * subtitles in matching page order, and sets up the pager with the card animation. It also styles
 * text and the page indicator. Finishing or skipping closes the hosting activity, and the
 * tracking, back and binding hooks do nothing.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.databinding.BindingUtils;
import app.ui.ids.ColorRes;
import app.ui.ids.DimenRes;
import app.ui.ids.Drawable2;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.ViewExtensionsKt;

import intro.IntroModel;
import intro.binding.AbstractIntroBinding;
import intro.binding.AbstractSummaryBinding;

public class OnboardingPagerConfig implements IntroModel {

  /**
   * Must match the three resource arrays below, each listing four entries in page order.
   */
  @Override public int getCount() {
    return 4;
  }

  @Override public int[] getLayout() {
    return new int[] {
      LayoutRes.intro_layout_1,
      LayoutRes.intro_layout_2,
      LayoutRes.intro_layout_3,
      LayoutRes.intro_layout_4
    };
  }

  @Override public void setupPager(View view, ViewPager pager) {
    // Keeps every page instantiated off screen, so the transformer can animate each one without it
    // being re-created.
    pager.setOffscreenPageLimit(getCount());
    // No layer for the whole page. CardPageTransformer puts only the image on a hardware layer.
    pager.setPageTransformer(false, new CardPageTransformer(), View.LAYER_TYPE_NONE);
  }

  @Override
  public void attachBindingViews() {

  }

  @Override public void finishIntro(Activity activity) {
    activity.finish();
  }

  @Override public void onBackDismissed() {

  }

  @Override public String getEndText(Context context) {
    return null;
  }

  @Override public int[] getTextRes() {
    return new int[] {
      StringRes.poll_photo_intro_1_subtitle,
      StringRes.poll_photo_intro_2_subtitle,
      StringRes.poll_photo_intro_3_subtitle,
      StringRes.poll_photo_intro_4_subtitle
    };
  }

  @Override public boolean showsSkipButton() {
    return true;
  }

  @Override public int[] getTitle() {
    return new int[] {
      StringRes.poll_photo_intro_1_value,
      StringRes.poll_photo_intro_2_value,
      StringRes.poll_photo_intro_3_value,
      StringRes.poll_photo_intro_4_value
    };
  }

  @Override public void styleFirstSlide(Context context, AbstractIntroBinding binding) {
    // The first slide gets white end, skip and next text, and the next arrow's compound drawables
    // are tinted to match.
    int fontColor = ContextCompat.getColor(context, ColorRes.white);
    binding.endText.setTextColor(fontColor);

    binding.skip.setTextColor(fontColor);

    binding.nextArrow.setTextColor(fontColor);
    BindingUtils.tintCompoundDrawables(binding.nextArrow, fontColor);

    // Indicator dots are 10 dp square, converted to pixels, with separate drawables for the
    // selected page and the others.
    me.relex.circleindicator.Config indicatorConfig = new me.relex.circleindicator.Config.Builder().width(
        ViewExtensionsKt.dpToPx(10)).height(ViewExtensionsKt.dpToPx(10))
        .drawable(Drawable2.indicator_active)
        .drawableUnselected(Drawable2.indicator_inactive)
        .build();

      binding.indicator.initialize(indicatorConfig);
  }

  @Override public void styleSlide(Context context, AbstractSummaryBinding summaryBinding) {
    int fontColor = ContextCompat.getColor(context, ColorRes.blackest);
    Resources resources = context.getResources();
    // Sizes are read as whole pixels, so they are applied with COMPLEX_UNIT_PX to avoid scaling
    // them a second time.
    summaryBinding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        resources.getDimensionPixelSize(DimenRes.textSizeFaq2));
    summaryBinding.bodyText.setTextColor(fontColor);

    summaryBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        resources.getDimensionPixelSize(DimenRes.textSizeFaq1));
    summaryBinding.titleText.setTextColor(fontColor);
  }

  /**
   * Skipping ends the intro the same way as finishing it.
   */
  @Override public void onSkip(Activity activity) {
    finishIntro(activity);
  }

  @Override
  public void trackNextPage() {

  }
}
