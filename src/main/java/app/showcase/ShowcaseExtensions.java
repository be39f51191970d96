package app.showcase;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import co.mobiwise.materialintro.MaterialIntroConfiguration;
import co.mobiwise.materialintro.view.MaterialIntroView;

/**
 * Helpers for the showcase tooltips (MaterialIntroView) shared by the showcase controllers.
 */
public final class ShowcaseExtensions {

    private ShowcaseExtensions() {
    }

    /**
     * The configuration the showcase tooltips start from; a null base gives the library's
     * defaults.
     */
    public static MaterialIntroConfiguration defaultStyle(MaterialIntroConfiguration base) {
        return base != null ? base : new MaterialIntroConfiguration();
    }

    /**
     * Runs the action once, when the tooltip is attached to the window, which is when it shows.
     */
    public static void doOnShown(MaterialIntroView tooltip, Runnable action) {
        tooltip.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Puts the title in bold on its own line above the tooltip's info text.
     */
    public static void setTitle(MaterialIntroView tooltip, String title) {
        TextView info = tooltip.getInfoTextView();
        SpannableStringBuilder text = new SpannableStringBuilder(title);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence current = info.getText();
        if (current.length() > 0) {
            text.append('\n').append(current);
        }
        info.setText(text);
    }

    /**
     * Lays the tooltip out and draws it again after its content changed.
     */
    public static void refresh(MaterialIntroView tooltip) {
        tooltip.requestLayout();
        tooltip.invalidate();
    }
}
