/*
 * Scroller that scales the duration of every five-argument startScroll by speedFactor, which
 * starts at 1.0 and changes only through setSpeedFactor.
 */
package app.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double speedFactor;

    public ScaledScroller(final Context context, final Interpolator interpolator) {
        super(context, interpolator);
        speedFactor = 1.0;
    }

    public void setSpeedFactor(final double speedFactor) {
        this.speedFactor = speedFactor;
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
        // Example: duration 250 with factor 2.0 gives 500; 333 with factor 0.5 gives 166, the int
        // cast dropping the fraction.
        super.startScroll(startX, startY, dx, dy, (int)(duration * speedFactor));
    }
}
