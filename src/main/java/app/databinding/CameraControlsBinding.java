/*
 * Abstract binding for the camera controls layout that exposes a flash toggle animator and a
 * settings button; subclasses supply both views at construction and the fields never change
 * afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

public abstract class CameraControlsBinding extends ViewDataBinding {
  public final ViewAnimator flashToggle;

  public final ImageButton settingsButton;

  protected CameraControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAnimator flashToggle, ImageButton settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashToggle = flashToggle;
    this.settingsButton = settingsButton;
  }
}
