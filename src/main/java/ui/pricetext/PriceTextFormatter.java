/*
 * Renders a price with its currency name or icon into a TextView, either as an inline image span
 * inside a formatted string or as a left compound drawable. Both icon paths first show a
 * transparent placeholder of the icon's size so the spacing stays stable. They then start a
 * Picasso load whose Target swaps in the real bitmap when it arrives. The Target is stored as a
 * view tag because Picasso keeps only a weak reference to targets, which could otherwise be
 * collected before the load finishes.
 */
package ui.pricetext;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableKt;

import app.helpers.DeviceCapabilities;
import app.helpers.NumberFormatter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.util.ViewExtensionsKt;

import res.BindingTagKeys;

import app.model.Currency;

public class PriceTextFormatter {
    private static void applyImageSpan(Bitmap bitmap, TextView textView, String finalItemPrice,
            String priceFormat) {
        // ALIGN_CENTER is only available from API 29, older versions align to the baseline
        int alignment;
        if (DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            alignment = DynamicDrawableSpan.ALIGN_CENTER;
        } else {
            alignment = DynamicDrawableSpan.ALIGN_BASELINE;
        }
        ImageSpan imageSpan = new ImageSpan(textView.getContext(), bitmap, alignment);
        // The format gets the marker, a space and the price. For example, "Price: %s" with "12.50"
        // gives "Price: <<IMAGE>> 12.50", so the currency name is left out of this text.
        String formatPlaceHolder = String.format(priceFormat, "<<IMAGE>> " + finalItemPrice);
        SpannableString spannable = new SpannableString(formatPlaceHolder);
        // The span covers exactly the nine characters of the first marker, so the image is drawn
        // in their place and the price text stays visible.
        spannable.setSpan(imageSpan, formatPlaceHolder.indexOf("<<IMAGE>>"),
                formatPlaceHolder.indexOf("<<IMAGE>>") + "<<IMAGE>>".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Resolves the format resource and delegates to setPriceWithIcon. The format is expected to
     * hold one %s for the price text.
     */
    public static void setPrice(TextView textView, int priceFormatResId, double price,
            Currency currency, boolean shouldShowCurrencyIcon, Integer drawableSize) {
        setPriceWithIcon(textView, textView.getContext().getString(priceFormatResId), price,
                currency, shouldShowCurrencyIcon, drawableSize);
    }

    public static void setPriceWithIcon(TextView textView, String priceFormat, double price,
            Currency currency, boolean shouldShowCurrencyIcon, Integer drawableSize) {
        // A null currency leaves the TextView as it was, keeping any earlier text.
        if (currency == null) {
            return;
        }
        String formattedPrice = NumberFormatter.format(currency, price);
        // The plain text comes first, for example "12.50 USD" wrapped in the format. It stays
        // shown when no icon is wanted.
        String finalItemPrice = formattedPrice + " " + currency.name;
        textView.setText(String.format(priceFormat, finalItemPrice));
        if (currency.image != null && shouldShowCurrencyIcon) {
            // The size defaults to 20 dp when null. Its pixel value sizes both the placeholder and
            // the Picasso resize.
            int iconSizeDp = drawableSize != null ? drawableSize : 20;
            int iconSizePx = ViewExtensionsKt.dpToPx(iconSizeDp);
            //show an empty drawable first, keeping correct spacing
            Drawable emptyDrawable = new ColorDrawable(Color.TRANSPARENT);
            emptyDrawable.setBounds(0, 0, iconSizePx, iconSizePx);
            Bitmap bitmap = DrawableKt.toBitmap(emptyDrawable, iconSizePx, iconSizePx, null);
            // Replaces the plain text with the span version using the transparent bitmap. The
            // currency name is dropped because the icon takes its place.
            applyImageSpan(bitmap, textView, formattedPrice, priceFormat);
            Target target = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Rebuilds the whole span with the loaded bitmap. Since onBitmapFailed does
                    // nothing, a failed load leaves the transparent placeholder in place.
                    applyImageSpan(bitmap, textView, formattedPrice, priceFormat);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // The tag keeps the target strongly reachable from the view. A later call on the same
            // view overwrites it.
            textView.setTag(BindingTagKeys.TARGET_TAG, target);
            Picasso.get()
                    .load(currency.image.original.url)
                    .resize(iconSizePx, iconSizePx)
                    .resize(iconSizePx, iconSizePx)
                    .centerInside()
                    .into(target);
        }
    }

    /**
     * Shows only the formatted price as text, with the currency icon as the left compound
     * drawable. A null currency is still passed to NumberFormatter.format here.
     */
    private static void setPriceWithCompoundIcon(TextView textView, double price, Currency currency,
            int drawableSizeDp, boolean shouldShowCurrencyIcon) {
        String formattedPrice = NumberFormatter.format(currency, price);
        textView.setText(formattedPrice);

        if (currency != null && currency.image != null && shouldShowCurrencyIcon) {
            int iconSizePx = ViewExtensionsKt.dpToPx(drawableSizeDp);
            //show an empty drawable first, keeping correct spacing
            Drawable emptyDrawable = new ColorDrawable(Color.TRANSPARENT);
            emptyDrawable.setBounds(0, 0, iconSizePx, iconSizePx);
            // setCompoundDrawables uses the bounds set above, so the placeholder reserves an
            // iconSizePx square.
            textView.setCompoundDrawables(emptyDrawable, null, null, null);
            Target target = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Drawable bitmapDrawable = new BitmapDrawable(textView.getResources(), bitmap);
                    // Bounds must be set by hand because setCompoundDrawables does not size
                    // drawables, unlike setCompoundDrawablesWithIntrinsicBounds.
                    bitmapDrawable.setBounds(0, 0, iconSizePx, iconSizePx);
                    textView.setCompoundDrawables(bitmapDrawable, null, null, null);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            textView.setTag(BindingTagKeys.TARGET_TAG, target);
            Picasso.get()
                    .load(currency.image.original.url)
                    .resize(iconSizePx, iconSizePx)
                    .centerInside()
                    .into(target);
        } else {
            // Removes any icon left from an earlier bind, which matters when the view is reused.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Fills in defaults for null arguments (a 20 dp icon, and showing the icon), then takes the
     * compound-drawable path.
     */
    public static void setPriceWithDefaults(TextView textView, double price, Currency currency,
            Integer drawableSize, Boolean shouldShowCurrencyIcon) {

        Integer size = drawableSize != null ? drawableSize : 20;
        Boolean shouldShow = shouldShowCurrencyIcon != null ? shouldShowCurrencyIcon : true;
        setPriceWithCompoundIcon(textView, price, currency, size, shouldShow);
    }
}
