/*
 * Rotates pages up to 90 degrees at one page away, giving a cube turn while scrolling.
 */
package app.intro.transform;

import android.view.View;

public class CubeTransformer extends PageTransformer {

    @Override
    protected void transformSlide(View page, float position) {
        // Left pages pivot on their right edge, right pages on their left, so both turn about the
        // seam.
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }

    @Override
    public boolean isPositionFixed() {
        return true;
    }
}
