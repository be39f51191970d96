/*
 * Describes a three-slide intro for the scan feature through the IntroModel interface. The title,
 * text and layout arrays each hold one entry per slide, in slide order, and their length must
 * match getCount. setupPager hands the layouts to TorsaTixTransformer, which runs each slide's
 * animation. Skip and next presses are reported to analytics before the intro moves on or closes.
 */
package app.torsatix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;

import intro.binding.AbstractIntroBinding;
import intro.binding.AbstractSummaryBinding;

import intro.IntroModel;

import me.relex.circleindicator.Config;

import app.databinding.BindingUtils;

import app.util.ViewExtensionsKt;

public class TorsaTixSlides implements IntroModel {
    @Override
    public void setupPager(View coordinator, ViewPager pager) {
        // Setting the offscreen limit to the slide count keeps every page alive, so the
        // transformer can reset and replay each page's graphics instead of losing them.
        pager.setOffscreenPageLimit(getCount());
        // The transformer reads this same layout array, so a slide added here must also get a case
        // in the transformer's showPage switch.
        pager.setPageTransformer(false, new TorsaTixTransformer(getLayout()), 0);
    }

    @Override
    public int[] getTitle() {
        return new int[]{
                R.string.scan_intro_1_title,
                R.string.scan_intro_2_title,
                R.string.scan_intro_3_title,
        };
    }

    @Override
    public int[] getTextRes() {
        return new int[]{
                R.string.scan_intro_1_text,
                R.string.scan_intro_2_text,
                R.string.scan_intro_3_text,
        };
    }

    @Override
    public int getCount() {
        // Must equal the length of getTitle, getTextRes and getLayout.
        return 3;
    }

    @Override
    public boolean showsSkipButton() {
        return true;
    }

    @Override
    public void attachBindingViews() {
    }

    @Override
    public void onSkip(Activity activity) {
        // The skip event is tracked before finishIntro, so it is sent even though the activity
        // then closes.
        AnalyticsTracker.trackSnapOnboarding(AnalyticsTracker.ScreenDestination.SKIP);
        finishIntro(activity);
    }

    @Override
    public void trackNextPage() {
        AnalyticsTracker.trackSnapOnboarding(AnalyticsTracker.ScreenDestination.NEXT);
    }

    @Override
    public void onBackDismissed() {

    }

    @Override
    public String getEndText(Context context) {
        // Returning null gives no end text for this intro.
        return null;
    }

    /**
     * Uses one accent color for the end text, the skip and next controls, and the next arrow's
     * compound drawables, so they all match. The page indicator is set to 10 dp dots, using a bold
     * drawable for the selected dot and a transparent one for the others.
     */
    @Override
    public void styleFirstSlide(Context context, AbstractIntroBinding views) {
        int textColor = ContextCompat.getColor(context, R.color.cashback_accent_alternative);
        views.endText.setTextColor(textColor);
        views.skip.setTextColor(textColor);
        views.nextArrow.setTextColor(textColor);
        BindingUtils.tintCompoundDrawables(views.nextArrow, textColor);

        Config style =
                new Config.Builder()
                        .width(ViewExtensionsKt.dpToPx(10))
                        .height(ViewExtensionsKt.dpToPx(10))
                        .drawable(R.drawable.intro_circle_indicator_blue_bold)
                        .drawableUnselected(R.drawable.intro_circle_indicator_blue_transparent)
                        .build();
        views.indicator.initialize(style);
    }

    /**
     * Text sizes come from dimension resources in pixels, so they are set with COMPLEX_UNIT_PX to
     * avoid scaling them a second time.
     */
    @Override
    public void styleSlide(Context context, AbstractSummaryBinding views) {
        int textColor = ContextCompat.getColor(context, R.color.black);

        Resources resources = context.getResources();
        views.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scan_intro_item_title));
        views.titleText.setTextColor(textColor);

        views.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scan_intro_item_text));
        views.bodyText.setTextColor(textColor);
    }

    @Override
    public int[] getLayout() {
        return new int[]{
                R.layout.scan_intro_1,
                R.layout.scan_intro_2,
                R.layout.scan_intro_3,
        };
    }

    @Override
    public void finishIntro(Activity activity) {
        // Finishing the activity ends the intro, whether it was skipped or completed.
        activity.finish();
    }
}
