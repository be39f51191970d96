/*
 * Static helpers that binding code calls to apply values to views: visibility, colors and tints,
 * property-change callbacks, click runnables, animations, top margins, compound drawables, HTML
 * text and prices. Most write straight to the view they are given. setPriceWithOptionalImage is
 * the exception: it first sets plain text, then swaps in text with an image span when Picasso
 * delivers the currency bitmap.
 */
package app.databinding;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.Observable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.helpers.NumberFormatter;
import app.model.Color2;
import app.model.Currency;
import res.BindingTagKeys;
import app.util.ViewExtensionsKt;

public class BindingUtils {

  /**
   * Hidden views use GONE, so they also give up their layout space, unlike in setVisible.
   */
  public static int toVisibility(boolean visible) {
    return visible ? View.VISIBLE : View.GONE;
  }

  /**
   * A null color falls back to light gray.
   */
  public static int getColorOrDefault(Color2 color) {
    return color != null
            ? color.value
            : Color.LTGRAY;
  }

  public static void setBackgroundTint(View view, @ColorInt int color) {
    Drawable wrappedDrawable = DrawableCompat.wrap(view.getBackground());
    DrawableCompat.setTint(wrappedDrawable, color);
  }

  /**
   * Tints the view's background with a tint list, as setBackgroundTint does with a single color.
   */
  public static void setTint(View view, ColorStateList tint) {
    Drawable wrappedDrawable = DrawableCompat.wrap(view.getBackground());
    DrawableCompat.setTintList(wrappedDrawable, tint);
  }

  public static void setVisible(View view, boolean visible) {
    // Hidden views use INVISIBLE and keep their layout space.
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Adds a separate listener to each observable; a change to any of them calls the same callback.
   */
  public static void registerCallbacks(ActionCallback callback, androidx.databinding.BaseObservable... observables) {
    for (androidx.databinding.BaseObservable observable : observables) {
      registerCallback(observable, callback);
    }
  }

  public static void registerCallback(androidx.databinding.BaseObservable observable, final ActionCallback callback) {
    // The listener ignores which property changed, so each notification calls onAction once,
    // whatever its id; listeners are not removed here.
    observable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        callback.onAction();
      }
    });
  }

  public static void setClickRunnable(View view, Runnable runnable) {
    // Replaces any existing click listener on the view; each click runs the runnable once.
    view.setOnClickListener(clicked -> runOnClick(runnable, clicked));
  }

  private static void runOnClick(Runnable runnable, View view) {
    runnable.run();
  }

  public static void animateTarget(View target, ObjectAnimator animator) {
    // A null animator leaves the view untouched; otherwise the animator is pointed at this view
    // before it starts.
    if (animator != null) {
      animator.setTarget(target);
      animator.start();
    }
  }

  public static void setTopMarginRounded(View view, float margin) {
    setTopMargin(view, roundToInt(margin));
  }

  /**
   * Adds 0.5 and truncates, then moves any non-zero input that truncated to 0 onto 1 or -1 by its
   * sign. Examples: 2.4f gives (int) 2.9 = 2; 0.3f gives 0, then 1 because x is positive; -0.3f
   * gives (int) 0.2 = 0, then -1.
   */
  private static int roundToInt(float x) {
    int num = (int) (x + 0.5f);
    if (num != 0) {
      return num;
    }
    if (x == 0.0f) {
      return 0;
    }
    return x > 0.0 ? 1 : -1;
  }

  public static void setTopMargin(View view, int margin) {
    // A null view, or layout params that are not margin params, leave the layout untouched;
    // setLayoutParams re-applies the params so the new margin takes effect.
    if (view != null) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      if (params instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
        view.setLayoutParams(params);
      }
    }
  }

  public static void setTopDrawable(TextView textView, Drawable drawable, int size) {
    // size is in dp, and the drawable gets square bounds of that many pixels. It becomes the only
    // compound drawable, clearing the other three slots, and it must be non-null here.
    final int sizePx = ViewExtensionsKt.dpToPx(size);

    drawable.setBounds(0, 0, sizePx, sizePx);
    textView.setCompoundDrawables(null, drawable, null, null);
  }

  public static void tintCompoundDrawables(TextView view, int tintColor) {
    // getCompoundDrawables returns left, top, right and bottom in that order, which matches the
    // argument order used below.
    Drawable[] compoundDrawables = view.getCompoundDrawables();
    Drawable[] compoundDrawablesClone = new Drawable[4];
    for (int i = 0; i < 4; i++) {
      if (compoundDrawables[i] != null) {
        // mutate gives the wrapped drawable its own state, so the tint does not reach other views
        // that share the same drawable resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(compoundDrawables[i]).mutate();
        DrawableCompat.setTint(wrappedDrawable, tintColor);
        compoundDrawablesClone[i] = wrappedDrawable;
      }
    }
    // Empty slots stay null, and every drawable is reset to its intrinsic bounds, so sizes set
    // earlier by setTopDrawable and similar helpers are replaced.
    view.setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawablesClone[0],
            compoundDrawablesClone[1],
            compoundDrawablesClone[2],
            compoundDrawablesClone[3]
    );
  }

  /**
   * Tint-list counterpart of tintCompoundDrawables, with the same slot order and the same reset to
   * intrinsic bounds.
   */
  public static void setCompoundDrawableTint(TextView textView, ColorStateList colorStateList) {
    Drawable[] compoundDrawables = textView.getCompoundDrawables();
    Drawable[] compoundDrawablesClone = new Drawable[4];
    for (int i = 0; i < 4; i++) {
      if (compoundDrawables[i] != null) {
        Drawable wrappedDrawable = DrawableCompat.wrap(compoundDrawables[i]);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        compoundDrawablesClone[i] = wrappedDrawable;
      }
    }
    textView.setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawablesClone[0],
            compoundDrawablesClone[1],
            compoundDrawablesClone[2],
            compoundDrawablesClone[3]
    );
  }

  public static void setStartDrawable(TextView textView, Drawable drawable, int size) {
    // A null drawable skips sizing and clears all four compound drawables.
    if (drawable != null) {
      final int sizePx = ViewExtensionsKt.dpToPx(size);
      drawable.setBounds(0, 0, sizePx, sizePx);
    }
    // The drawable goes into the left slot, and the other three slots are cleared.
    textView.setCompoundDrawables(drawable, null, null, null);
  }

  public static void setEndDrawable(TextView textView, Drawable drawable, int size) {
    final int sizePx = ViewExtensionsKt.dpToPx(size);
    if (drawable != null) {
      drawable.setBounds(0, 0, sizePx, sizePx);
    }
    // The drawable goes into the right slot, and the other three slots are cleared.
    textView.setCompoundDrawables(null, null, drawable, null);
  }

  public static void setTextRes(TextView view, @StringRes int textRes) {
    String text = view.getContext().getString(textRes);
    // The resource string goes through the same HTML parsing as setTextString, so tags in it are
    // rendered.
    setTextString(view, text);
  }

  public static void setTextString(TextView view, String string) {
    view.setText(fromHtml(string));
  }

  public static void setPrice(TextView view, double value, Currency currency) {
    // Always asks for the currency image when one exists.
    setPriceWithOptionalImage(view, value, currency, true);
  }

  public static void setPriceWithOptionalImage(
          TextView view,
          double value,
          Currency currency,
          boolean displayCurrencyImage
  ) {
    // The formatted price is shown at once; the image, if there is one, is added later.
    String text = NumberFormatter.format(currency, value);

    view.setText(text);

    // With no currency, no image, or the flag off, the plain formatted text is the final result.
    if (currency == null || currency.image == null || !displayCurrencyImage) {
      return;
    }

    Rect bounds = new Rect();
    // The pixel height of a capital W in the view's paint sets the square size the bitmap is
    // scaled to, so the image roughly matches the height of the text.
    view.getPaint()
            .getTextBounds("W", 0, 1, bounds);
    int height = bounds.height();

    Target target = new Target() {
      @Override
      public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        ImageSpan image = new ImageSpan(view.getContext(), bitmap, ImageSpan.ALIGN_BASELINE);
        // The placeholder is exactly 9 characters long, so the span covers it, and the space keeps
        // it apart from the price; for "12.50" the text becomes "<<IMAGE>> 12.50" with the image
        // over indices 0 to 9.
        String span = "<<IMAGE>> " + text;
        Spannable spannable = new SpannableString(span);
        spannable.setSpan(image, span.indexOf("<<IMAGE>>"), span.indexOf("<<IMAGE>>") + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
      }

      @Override
      public void onBitmapFailed(Exception e, Drawable errorDrawable) {
      }

      @Override
      public void onPrepareLoad(Drawable placeHolderDrawable) {
      }
    };

    // Keeps a strong reference to the target while Picasso loads the image
    view.setTag(BindingTagKeys.picassoTarget, target);
    Picasso.get()
            .load(currency.image.original.url)
            .resize(height, height)
            .resize(height, height)
            .centerInside()
            .into(target);
  }

  public static Spanned fromHtml(String text) {
    // Legacy mode separates block-level elements with blank lines.
    return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
  }

  /**
   * No-argument callback that registerCallback invokes on each property change.
   */
  public interface ActionCallback {
    void onAction();
  }
}
