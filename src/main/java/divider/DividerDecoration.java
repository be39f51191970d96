/*
 * Adds a gap under each row except the last in getItemOffsets, and paints a filled rectangle of
 * the same height into that gap in onDraw. The paint's color comes from the constructor. Builder
 * converts the height from dp to pixels, so the constructor receives pixels.
 */
package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin line below every row of a list but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    DividerDecoration(int color, int height) {
        this.paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A row being removed can report position -1. With an empty adapter that also equals
        // getItemCount() - 1, so the row counts as last.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (adapter != null && position == adapter.getItemCount() - 1) {
                continue;
            }
            // The reserved gap starts at the child's bottom edge, so the line fills exactly the
            // space getItemOffsets added.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = 0x1F000000;
        private int heightDp = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public DividerDecoration build() {
            float density = context.getResources().getDisplayMetrics().density;
            // Rounds to whole pixels with a floor of one: 1dp at density 1.5 gives 2px, and 0dp
            // still gives 1px.
            return new DividerDecoration(color, Math.max(1, Math.round(heightDp * density)));
        }
    }
}
