/*
 * Easing curves chosen by a numeric id. LINEAR maps progress unchanged, while
 * ACCELERATE_DECELERATE uses Android's accelerate and decelerate interpolators and scales speed by
 * their difference.
 */
package ui.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class Easing {
  public abstract float accelerate(float v);

  public abstract float decelerate(float v);

  /**
   * A base factor of 1 means no speed change; only the accelerate-decelerate curve overrides it.
   */
  public float speedFactor(float v) {
    return 1f;
  }

  public static final Easing LINEAR = new LinearEasing();
  public static final Easing ACCELERATE_DECELERATE = new AccelerateDecelerateEasing();

  /**
   * 0 gives ACCELERATE_DECELERATE and 1 gives LINEAR; any other id throws.
   */
  public static Easing fromId(int id) {
    switch (id) {
      case 0: {
        return ACCELERATE_DECELERATE;
      }
      case 1: {
        return LINEAR;
      }
    }
    throw new IllegalArgumentException("Unknown id: " + id);
  }

  public static class LinearEasing extends Easing {
    @Override
    public float accelerate(float v) {
      return v;
    }

    @Override
    public float decelerate(float v) {
      return v;
    }
  }

  public static class AccelerateDecelerateEasing extends Easing {
    private final Interpolator accelerator;
    private final Interpolator decelerator;

    public AccelerateDecelerateEasing() {
      this(3f);
    }

    public AccelerateDecelerateEasing(float exponent) {
      accelerator = new AccelerateInterpolator(exponent);
      decelerator = new DecelerateInterpolator(exponent);
    }

    @Override
    public float accelerate(float v) {
      return accelerator.getInterpolation(v);
    }

    @Override
    public float decelerate(float v) {
      return decelerator.getInterpolation(v);
    }

    @Override
    public float speedFactor(float v) {
      // With exponent 3 the curves are v^6 and 1-(1-v)^6. At v=0.5 these are 0.015625 and
      // 0.984375, so the factor is 1/1.96875 ≈ 0.51; at v=0 or v=1 it is 1.
      return 1f / (1f - accelerate(v) + decelerate(v));
    }
  }
}
