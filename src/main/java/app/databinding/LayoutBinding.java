/*
 * Holds two text views that a subclass passes to the constructor, plus a protected announcement
 * field for subclasses to bind from. The local field count goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cashback.AnnouncementsApi;

public abstract class LayoutBinding extends ViewDataBinding {
  public final TextView primaryText;
  public final TextView secondaryText;
  // variables
  protected AnnouncementsApi.Announcement pageModel;
  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText
        , TextView secondaryText
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
