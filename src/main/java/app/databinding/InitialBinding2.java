/*
 * Abstract binding for the initial screen that exposes three nested bindings, for a timer, a help
 * card and a group, alongside a SplashView.LoadingState that subclasses store through setState and
 * apply to those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.initial.SplashView;

public abstract class InitialBinding2 extends ViewDataBinding {
  public final TimerBaseBinding timer;

  public final HelpCardBinding helpCard;

  public final BaseGroupBinding group;

  protected SplashView.LoadingState state;

  protected InitialBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TimerBaseBinding timer, HelpCardBinding helpCard, BaseGroupBinding group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timer = timer;
    this.helpCard = helpCard;
    this.group = group;
  }

  public abstract void setState(SplashView.LoadingState state);
}
