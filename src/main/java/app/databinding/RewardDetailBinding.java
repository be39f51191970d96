/*
 * Abstract binding that pairs an icon and a label with a CountryApi.Language detail; subclasses
 * receive both views in the constructor and control how detail is assigned and shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import api.CountryApi;

public abstract class RewardDetailBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected CountryApi.Language detail;

  protected RewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
