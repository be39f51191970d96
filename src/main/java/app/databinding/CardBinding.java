/*
 * Base binding for a card layout with a button, an image and a text view, holding the color, image
 * and text variables whose abstract setters a concrete subclass implements to push the values into
 * those views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    /**
     * Keeps the three views handed over by the subclass's view lookup so callers can reach them
     * directly.
     */
    protected CardBinding(Object _bindingComponent, View root, int _localFieldCount, Button button, ImageView imageView, TextView textView) {
        super(_bindingComponent, root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final Button button;
    public final ImageView imageView;
    public final TextView textView;

    protected Integer color;

    protected Drawable image;

    protected String text;

    public abstract void setColor(Integer color);

    public abstract void setImage(Drawable image);

    public abstract void setText(String text);

}
