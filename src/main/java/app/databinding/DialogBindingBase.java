/*
 * Abstract data-binding base that keeps references to a dialog's three message and text pairs, its
 * three buttons, a divider frame and a nested binding. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then stores each reference
 * without checks; concrete subclasses supply the views and perform the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import binding.AbstractToolbarProgressBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView confusedText;

  @NonNull
  public final Button contactBtn;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final Button faqBtn;

  @NonNull
  public final TextView happyText;

  @NonNull
  public final TextView messageConfused;

  @NonNull
  public final TextView messageHappy;

  @NonNull
  public final TextView messageSad;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final TextView sadText;

  /**
   * Typed as a binding object rather than a view, so its views are reached through it.
   */
  @NonNull
  public final AbstractToolbarProgressBinding content;

  /**
   * _localFieldCount is passed through unchanged and sets how many observable slots a subclass may
   * register.
   */
  protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confusedText, Button contactBtn, FrameLayout divider,
      Button faqBtn, TextView happyText, TextView messageConfused, TextView messageHappy,
      TextView messageSad, Button rateBtn, TextView sadText,
      AbstractToolbarProgressBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confusedText = confusedText;
    this.contactBtn = contactBtn;
    this.divider = divider;
    this.faqBtn = faqBtn;
    this.happyText = happyText;
    this.messageConfused = messageConfused;
    this.messageHappy = messageHappy;
    this.messageSad = messageSad;
    this.rateBtn = rateBtn;
    this.sadText = sadText;
    this.content = content;
  }
}
