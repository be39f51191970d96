/*
 * Line heights are read at construction and on every setTextAppearance call. At construction it
 * checks a theme switch, then whether the view's own attributes give a line height, and only if
 * not looks up the text appearance and copies its line height into the view. readFirstValidInt
 * resolves each candidate attribute to pixels, with -1 meaning absent.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fendanix.android.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * TextView that applies the line height from its text appearance, unless the view itself
 * (through its attributes or style) already sets a line height.
 */
public class StyledLineHeightTextView extends AppCompatTextView {

    public StyledLineHeightTextView(Context context, AttributeSet attrs) {
        // use same style attr as default
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StyledLineHeightTextView(Context context, AttributeSet attrs, int defAttr) {
        // apply local theme wrapper
        super(MaterialThemeOverlay.wrap(context, attrs, defAttr, 0), attrs, defAttr);
        // Runs after super, so getContext returns the wrapped context whose theme supplies the
        // attributes read below.
        applyStyleAttributes(attrs, defAttr, 0);
    }

    private static boolean isStyleEnabled(Context context) {
        // Defaults to true when the theme does not define the attribute, so line heights are
        // applied unless a theme turns them off.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private void applyStyleAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isStyleEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            if (!hasStyleOverride(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int styleResId = readStyleResourceId(theme, attrs, defStyleAttr, defStyleRes);
                // -1 is the default when no android:textAppearance resolves, leaving the view's
                // line height unchanged.
                if (styleResId != -1) {
                    applyLineHeight(theme, styleResId);
                }
            }
        }
    }

    private void applyLineHeight(final Resources.Theme theme, int styleResId) {
        TypedArray ta = theme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        // android:lineHeight is tried before the app lineHeight; the first that resolves to a
        // non-negative pixel size wins.
        final int lineHeight = readFirstValidInt(getContext(), ta, R.styleable.MaterialTextAppearance_android_lineHeight,
                R.styleable.MaterialTextAppearance_lineHeight);
        ta.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static int readStyleResourceId(final Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        ta.recycle();
        return styleResId;
    }

    private static boolean hasStyleOverride(final Context context, final Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int lineHeight = readFirstValidInt(context, ta, R.styleable.MaterialTextView_android_lineHeight,
                R.styleable.MaterialTextView_lineHeight);
        ta.recycle();
        // Any resolved line height counts as an override; for example, a view setting
        // android:lineHeight to 20sp keeps it, and its text appearance's value is skipped.
        return lineHeight != -1;
    }

    private static int readFirstValidInt(final Context context, final TypedArray ta, final int... attrIds) {
        int value = -1;
        // Stops at the first non-negative value: with the first attribute absent (-1) and the
        // second at 24px it returns 24. It returns -1 when none resolve.
        for (int i = 0; i < attrIds.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, ta, attrIds[i], -1);
        }
        return value;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (isStyleEnabled(context)) {
            // Unlike construction, this path skips the override check, so the appearance's line
            // height replaces one set through view attributes.
            applyLineHeight(context.getTheme(), resId);
        }
    }
}
