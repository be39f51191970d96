/*
 * Base binding for a layout with an image, a title and a subtitle, plus the Phone item that a
 * subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Phone;

public abstract class ImageTextBinding extends ViewDataBinding {

    protected ImageTextBinding(Object _bindingComponent, View root, int _localFieldCount, ImageView image, TextView title, TextView subtitle) {
        super(_bindingComponent, root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Written by SurveyCardBinding's setPhone and read back by its executeBindings.
     */
    protected Phone item;

}
