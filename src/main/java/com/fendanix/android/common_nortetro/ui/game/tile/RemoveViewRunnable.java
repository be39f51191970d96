/*
 * Runnable that, when run, removes the given child view from its TileView; TileView.animateModel
 * creates one for the child being replaced.
 */
package com.fendanix.android.common_nortetro.ui.game.tile;

import android.view.View;

final class RemoveViewRunnable implements Runnable {
    final View view;
    final TileView tileView;
    final long duration;

    @Override
    public final void run() {
        tileView.removeView(view);
    }

    RemoveViewRunnable(View view, TileView tileView, long duration) {
        this.view = view;
        this.tileView = tileView;
        this.duration = duration;
    }
}
