/*
 * Base pager transformer that resets a page's rotation, scale, pivot and translation on every
 * call, then lets the subclass apply its slide effect and an optional extra step. Resetting first
 * keeps values from an earlier call from leaking into the next one.
 */
package app.intro.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        applyDefaults(page, position);
        transformSlide(page, position);
        transformExtra(page, position);
    }

    protected void applyDefaults(View page, float position) {
        float pageWidth = page.getWidth();
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setRotation(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(0f);
        page.setPivotY(0f);
        page.setTranslationY(0f);
        // When not fixed, this cancels the pager's scroll: position 0.5 on a 400 px page gives
        // -200, so the page stays in place.
        page.setTranslationX(isPositionFixed() ? 0f : -pageWidth * position);
        if (isFadeEnabled()) {
            // With fading on, pages at or beyond one page away are hidden and every page is
            // disabled; without it all pages are opaque and enabled.
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setEnabled(false);
        } else {
            page.setEnabled(true);
            page.setAlpha(1f);
        }
    }

    protected void transformExtra(View page, float position) {
    }

    protected abstract void transformSlide(View page, float position);

    protected abstract boolean isPositionFixed();

    protected boolean isFadeEnabled() {
        return true;
    }
}
