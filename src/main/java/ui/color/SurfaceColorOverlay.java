/*
 * Tints surface colours by elevation, blending in a background colour and, when one is set, a
 * faint accent colour. Settings come from Material theme attributes or are passed in directly.
 * applyOverlay is the gated entry point: it changes only a colour that matches the surface colour
 * with alpha ignored, and only while the feature is enabled. It then calls blendOverlay, which
 * takes its mix ratio from calculateOverlayAlpha.
 */
package ui.color;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

import com.fendanix.android.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class SurfaceColorOverlay {

  /**
   * (int) 5.1 truncates to 5, an alpha of 5 out of 255 for the accent layer.
   */
  private static final int OVERLAY_ALPHA = (int) (5d * 1.02);

  private final float density;
  private final int backgroundColor;
  private final int overlayColor;
  private final int surfaceColor;
  private final boolean enabled;

  public SurfaceColorOverlay(Context context) {
    // Theme values map in order: elevationOverlayColor becomes backgroundColor and
    // elevationOverlayAccentColor becomes overlayColor. Missing colours fall back to transparent
    // and a missing flag to disabled.
    this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, android.graphics.Color.TRANSPARENT),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, android.graphics.Color.TRANSPARENT),
        MaterialColors.getColor(context, R.attr.colorSurface, android.graphics.Color.TRANSPARENT),
        context.getResources().getDisplayMetrics().density
    );
  }

  public SurfaceColorOverlay(boolean enabled, int backgroundColor, int overlayColor, int surfaceColor, float density) {
    this.enabled = enabled;
    this.backgroundColor = backgroundColor;
    this.overlayColor = overlayColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  public float calculateOverlayAlpha(float elevation) {
    // Gives no tint at a non-positive density or elevation, which also keeps density out of a
    // division by zero.
    if (density <= 0 || elevation <= 0) {
      return 0;
    } else {
      // Logarithmic curve over the elevation in dp, capped at full opacity.
      final float calculated = ((float) Math.log1p(elevation / density) * 4.5f + 2f) / 100f;
      // For density 2 and elevation 8 (4 dp): ln 5 ≈ 1.609, times 4.5 is 7.24, plus 2 is 9.24,
      // about 0.092 in total. Reaching the cap of 1 needs ln(1 + dp) near 21.8, far beyond normal
      // elevations.
      return Math.min(calculated, 1f);
    }
  }

  public int blendOverlay(final int color, final float elevation) {
    final float alpha = calculateOverlayAlpha(elevation);
    final int originalAlpha = android.graphics.Color.alpha(color);
    // Blends the input, made fully opaque, toward backgroundColor by the computed fraction.
    final int newColorOverlay = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), backgroundColor, alpha);
    final int newColor;
    // Skips the accent layer at zero elevation or when overlayColor is fully transparent, so at
    // alpha 0 the colour comes out unchanged.
    if (alpha > 0 && overlayColor != android.graphics.Color.TRANSPARENT) {
      newColor = MaterialColors.layer(newColorOverlay, ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA));
    } else {
      newColor = newColorOverlay;
    }
    // Puts back the input's original alpha so translucent colours stay translucent.
    return ColorUtils.setAlphaComponent(newColor, originalAlpha);
  }

  public int applyOverlay(final int color, final float elevation) {
    return enabled && isSurfaceColor(color) ? blendOverlay(color, elevation) : color;
  }

  private boolean isSurfaceColor(int color) {
    // Forces the input's alpha to 255 before comparing, so a translucent surface colour still
    // matches, while surfaceColor is compared as stored.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int overlayForElevation(float elevation) {
    // Tints the surface colour itself; it passes the surface check only when that colour is
    // opaque.
    return applyOverlay(surfaceColor, elevation);
  }
}
