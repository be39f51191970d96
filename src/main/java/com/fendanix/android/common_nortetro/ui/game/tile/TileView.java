/*
 * Square card that shows one view built from a TileModel. showModel and setModel replace the
 * current child: the new view is inserted at index 0 fully transparent, and the old child is
 * handed to a RemoveViewRunnable. clearTile switches to the empty background and passes a Runnable
 * that removes all children. setBorderOverlay sets or clears a foreground drawable.
 */
package com.fendanix.android.common_nortetro.ui.game.tile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.fendanix.android.common_nortetro.R;
import com.fendanix.android.util.resources.ColorUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TileView extends CardView {

    public TileView(Context context) {
        super(context);
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures with the width for both sides so the tile stays square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public final void setModel(TileModel model) {

        // Mask 2 makes showModel$default use animate = true, so setModel always animates over 700
        // ms.
        showModel$default(this, model, false, 2, null);
    }

    public final void showModel(TileModel model, boolean animate) {
        animateModel(model, animate ? 700 : 0);
    }

    public final void animateModel(TileModel model, long duration) {
        // The current child is captured before the new view is inserted, since index 0 then points
        // at the new view.
        View child = getChildAt(0);
        if (child != null) {
            ViewCompat.o(child).a(0f).a(duration).d().a(new RemoveViewRunnable(child, this, duration));
        }

        View view = model.createView((ViewGroup) this);
        view.setAlpha(0f);
        // Inserting at index 0 keeps the newest view first, which is the one the next call or
        // clearTile picks up.
        addView(view, 0);

        ViewCompat.o(view).a(1f).d().a(duration).a(new Runnable() {

            @Override
            public final void run() {
                setCardBackgroundColor(ColorUtils.getColor(getContext(), android.R.color.white));
            }
        });
    }

    public final void setBorderOverlay(boolean showOverlay) {
        Drawable overlay = null;
        if (showOverlay) {
            overlay = ColorUtils.getDrawable(getContext(), R.drawable.nortetro_tile_border_overlay);
        }
        setForeground(overlay);
    }

    public final void clearTile() {
        // With no child present, only the background changes.
        setCardBackgroundColor(ColorUtils.getColor(getContext(), R.color.nortetro_tile_empty_bg));
        View child = getChildAt(0);
        if (child != null) {
            ViewCompat.o(child)
                    .a(0f)
                    .d()
                    .a(200L)
                    .a(new Runnable() {

                        @Override
                        public final void run() {
                            removeAllViews();
                        }
                    });
        }
    }

    public static /* synthetic */ void showModel$default(TileView tileView, TileModel tileModel, boolean z, int i, Object obj) {
        // Bit value 2 in i selects the default animate = true; otherwise the passed z is used.
        if ((i & 2) != 0) {
            z = true;
        }
        tileView.showModel(tileModel, z);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
