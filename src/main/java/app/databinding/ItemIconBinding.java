/*
 * Abstract binding for a row that shows an icon and a label for one CountryApi.CountryInfo item;
 * subclasses receive both views in the constructor and decide how the item is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import api.CountryApi;

public abstract class ItemIconBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected CountryApi.CountryInfo item;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
