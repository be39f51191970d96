/*
 * Abstract data binding base that groups four nested step bindings under one root, plus a
 * protected view state that subclasses store through setState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.initial.LocationChooserView;

public abstract class InitialStepBinding extends ViewDataBinding {
  @NonNull
  public final TimerBaseBinding stepOne;

  @NonNull
  public final InitialFormBinding stepTwo;

  @NonNull
  public final HelpCardBinding stepThree;

  @NonNull
  public final BaseGroupBinding stepFour;

  /**
   * Holds the state last stored by a subclass, or null before any has been stored.
   */
  protected LocationChooserView.ViewState mState;

  protected InitialStepBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TimerBaseBinding stepOne,
      InitialFormBinding stepTwo,
      HelpCardBinding stepThree,
      BaseGroupBinding stepFour
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
  }

  /**
   * Subclasses decide how a state, which may be null, is stored and applied.
   */
  public abstract void setState(@Nullable LocationChooserView.ViewState state);

}
