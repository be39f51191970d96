/*
 * Abstract data binding base for a detail layout that exposes a background view and a title text
 * view, plus a TagItem whose data subclasses such as SelectorBinding push into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.scan.TagItem;

public abstract class DetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final View detailBackground;

    @NonNull
    public final TextView detailTitle;

    protected TagItem itemViewModel;

    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View detailBackground, @NonNull TextView detailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailBackground = detailBackground;
        this.detailTitle = detailTitle;
    }

}
