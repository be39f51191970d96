package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import binding.AbstractToolbarProgressBinding;

/**
 * Base for dialog bindings. Holds the dialog's views and the nested toolbar progress binding, all
 * assigned once in the constructor.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AbstractToolbarProgressBinding content;

  /**
   * Subclasses must pass views in this parameter order. _localFieldCount sets how many observable
   * slots ViewDataBinding tracks.
   */
  protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button primaryButton, FrameLayout progressContainer,
      Button secondaryButton, TextView messageText, TextView subtitleText, TextView detailText,
      TextView errorText, Button tertiaryButton, TextView footerText,
      AbstractToolbarProgressBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.progressContainer = progressContainer;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.errorText = errorText;
    this.tertiaryButton = tertiaryButton;
    this.footerText = footerText;
    this.content = content;
  }
}
