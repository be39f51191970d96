/*
 * Click listener wrapper that passes a click on to the wrapped listener only if at least one
 * second has passed since the last click it passed on. The static setOnClickListener puts a new
 * wrapper on a view.
 */
package app.helpers;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncedClickListener implements View.OnClickListener {
    public static final Companion companion = new Companion(null);
    private final long debounceInterval = 1000;
    private final View.OnClickListener delegate;
    /**
     * Starts at 0, so the first click passes. Only clicks that are passed on update it, so with
     * clicks at 1000, 1500 and 2000 ms the second is dropped and the third passes.
     */
    private long lastClickTime;

    public DebouncedClickListener(View.OnClickListener original) {
        delegate = original;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Clicks arriving within debounceInterval ms of the last handled one are dropped
        if (currentTime - lastClickTime < debounceInterval) {
            return;
        }
        lastClickTime = currentTime;
        delegate.onClick(v);
    }

    public static final void setOnClickListener(View view, View.OnClickListener listener) {
        companion.setOnClickListener(view, listener);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setOnClickListener(View view, View.OnClickListener listener) {
            view.setOnClickListener(new DebouncedClickListener(listener));
        }
    }
}
