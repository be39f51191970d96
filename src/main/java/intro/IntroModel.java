package intro;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import intro.binding.AbstractIntroBinding;
import intro.binding.AbstractSummaryBinding;

import java.io.Serializable;

/**
 * What an intro shows and does: its slides (layouts, titles, texts), their styling, and what
 * finishing or skipping it leads to. It travels to IntroActivity and IntroFragment as an extra, so
 * it is Serializable.
 */
public interface IntroModel extends Serializable {

    void setupPager(View parent, ViewPager viewPager);

    /**
     * Called once the activity's binding is styled.
     */
    void attachBindingViews();

    /**
     * Called when the user moves to the next slide.
     */
    void trackNextPage();

    /**
     * Called after the user leaves the intro with Back.
     */
    void onBackDismissed();

    void finishIntro(Activity activity);

    void styleFirstSlide(Context ctx, AbstractIntroBinding binding);

    void styleSlide(Context ctx, AbstractSummaryBinding summaryBinding);

    int getCount();

    boolean showsSkipButton();

    int[] getLayout();

    int[] getTitle();

    int[] getTextRes();

    String getEndText(Context context);

    void onSkip(Activity activity);
}
