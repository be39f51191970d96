/*
 * A concrete relative-time view whose display string comes from a swappable formatter, which is a
 * countdown with no pattern unless replaced.
 */
package com.fendanix.android.ui.widget.relativetimetextview;

import android.content.Context;
import android.util.AttributeSet;

public final class RelativeTimeTextView extends AbstractRelativeTimeTextView {

    public interface TimeFormatter {
        String format(long referenceTime);
    }

    private TimeFormatter config = new CountdownFormatter();

    public RelativeTimeTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public final TimeFormatter getConfig() {
        return config;
    }

    @Override
    protected CharSequence getRelativeTimeDisplayString() {
        // Called on every update tick with the current reference time.
        return config.format(referenceTime);
    }

    public final void setConfig(TimeFormatter config) {
        // Does not redraw; the new formatter is used on the next update.
        this.config = config;
    }
}
