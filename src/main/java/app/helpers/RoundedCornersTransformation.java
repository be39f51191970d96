/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle inset by a margin, leaving
 * the corners and the margin transparent.
 */
package app.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {

    private final float radius;
    private final int margin;

    public RoundedCornersTransformation(float radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));

        // The output keeps the source's size and uses ARGB_8888 so the transparent areas survive.
        // With margin 10 on a 100x80 source, the shape spans 10 to 90 across and 10 to 70 down.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin), radius, radius, paint);

        // Picasso expects the source to be recycled when a different bitmap is returned; here
        // output is always newly created, so the check passes.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // The key includes both parameters, so Picasso caches results with different settings
        // separately.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
