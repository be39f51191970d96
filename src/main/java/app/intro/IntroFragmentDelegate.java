/*
 * Supplies the content, styling and navigation for a three-slide intro shown in a ViewPager. The
 * layout, title and text resource arrays run in parallel, each indexed by slide, and their length
 * must match getCount(). setupPager sizes the pager's page cache, installs IntroPageTransformer
 * and reports each page selection to trackNextPage. finishIntro records in the preferences that
 * the intro was shown and replaces the current activity with InitialActivity; onSkip takes the
 * same path. Several hooks (attachBindingViews, trackNextPage, onBackDismissed) have empty bodies
 * here.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.initial.InitialActivity;

import intro.binding.AbstractIntroBinding;
import intro.binding.AbstractSummaryBinding;

import app.databinding.BindingUtils;

import intro.IntroModel;

import app.util.ViewExtensionsKt;

public class IntroFragmentDelegate implements IntroModel {

    @Override
    public void setupPager(View parent, ViewPager viewPager) {
        // The offscreen limit equals the slide count, so no slide view is destroyed and rebuilt
        // while swiping, and the transformer's per-page tag survives.
        viewPager.setOffscreenPageLimit(getCount());
        // false keeps the default drawing order; the last argument is the page layer type, 0 being
        // LAYER_TYPE_NONE.
        viewPager.setPageTransformer(false, new IntroPageTransformer(), 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Called on every selection, swiping backward included.
                trackNextPage();
            }
        });
    }

    @Override
    public void attachBindingViews() {
    }

    @Override
    public void trackNextPage() {
    }

    @Override
    public void onBackDismissed() {
    }

    @Override
    public void finishIntro(Activity activity) {
        // Passes true to the prefs' isIntroShown, recording that the intro has been seen before
        // the screen is left.
        App.from(activity).getAppComponent().getPrefs().isIntroShown(true);
        activity.startActivity(new Intent(activity, InitialActivity.class));
        // Zero enter and exit animations make the switch instant; finish() then drops the intro
        // from the back stack.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    @Override
    public void styleFirstSlide(Context ctx, AbstractIntroBinding binding) {
        // End text, skip and arrow all turn white, the arrow's compound drawables included, and
        // the indicator uses 10dp dots: bold white when selected, transparent white otherwise.
        int white = ContextCompat.getColor(ctx, R.color.white);
        binding.endText.setTextColor(white);
        binding.skip.setTextColor(white);
        binding.nextArrow.setTextColor(white);
        BindingUtils.tintCompoundDrawables(binding.nextArrow, white);
        binding.indicator.initialize(new me.relex.circleindicator.Config.Builder()
                .width(ViewExtensionsKt.dpToPx(10))
                .height(ViewExtensionsKt.dpToPx(10))
                .drawable(R.drawable.intro_circle_indicator_white_bold)
                .drawableUnselected(R.drawable.intro_circle_indicator_white_transparent)
                .build());
    }

    @Override
    public void styleSlide(Context ctx, AbstractSummaryBinding summaryBinding) {
        Resources res = ctx.getResources();
        int fontColor = ContextCompat.getColor(ctx, R.color.white);
        // The dimension is already in pixels, so the unit is PX to avoid scaling it a second time.
        summaryBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.app_intro_item_title));
        summaryBinding.titleText.setTextColor(fontColor);
        summaryBinding.titleText.setTypeface(Typeface.DEFAULT_BOLD);
        summaryBinding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.app_intro_item_text));
        summaryBinding.bodyText.setTextColor(fontColor);
    }

    @Override
    public int getCount() {
        // Must equal the length of each array from getLayout, getTitle and getTextRes.
        return 3;
    }

    @Override
    public boolean showsSkipButton() {
        return false;
    }

    @Override
    public int[] getLayout() {
        return new int[]{R.layout.intro_1_end, R.layout.intro_2_end, R.layout.intro_3_end};
    }

    @Override
    public int[] getTitle() {
        return new int[]{R.string.intro_1_title, R.string.intro_2_title, R.string.intro_3_title};
    }

    @Override
    public int[] getTextRes() {
        return new int[]{R.string.intro_1_text, R.string.intro_2_text, R.string.intro_3_text};
    }

    @Override
    public String getEndText(Context context) {
        return context.getString(R.string.intro_snap_end_text);
    }

    @Override
    public void onSkip(Activity activity) {
        // Skipping records the intro as shown, exactly like finishing.
        finishIntro(activity);
    }
}
