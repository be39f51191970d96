/*
 * Binds the showcase layout's views by id and holds no observable variables. inflate inflates the
 * layout and passes its root to bind. bind looks up each required child in a fixed order, wraps
 * the coin container and score board views in their own bindings, and throws at the first missing
 * view. The result only holds view references, which callers read through its public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.fendanix.android.R;

import app.ui.binding.RewardCardBinding;
import app.ui.binding.ScoreBoardBinding;

public final class ShowcaseNortetroBinding {

  public final MaterialButton spinButton;

  public final RewardCardBinding coinContainer;

  public final TextView holdButtonText;

  public final ImageView lightBackground;

  /**
   * Holds the same view as rootScroll, the root of the layout.
   */
  private final NestedScrollView scrollView;

  public final NestedScrollView rootScroll;

  public final ConstraintLayout root;

  public final ScoreBoardBinding scoreBoard;

  public final TextView disclaimer;

  public final ImageView splashBackground;

  private ShowcaseNortetroBinding(NestedScrollView scrollView, MaterialButton spinButton,
      RewardCardBinding coinContainer, TextView holdButtonText, ImageView lightBackground,
      NestedScrollView rootScroll, ConstraintLayout root, ScoreBoardBinding scoreBoard,
      TextView disclaimer, ImageView splashBackground) {
    this.scrollView = scrollView;
    this.spinButton = spinButton;
    this.coinContainer = coinContainer;
    this.holdButtonText = holdButtonText;
    this.lightBackground = lightBackground;
    this.rootScroll = rootScroll;
    this.root = root;
    this.scoreBoard = scoreBoard;
    this.disclaimer = disclaimer;
    this.splashBackground = splashBackground;
  }

  /**
   * Inflates the layout and binds views by view id.
   * @param layoutInflater used to inflate the layout
   * @param root parent whose layout parameters are used for the inflated view
   * @param attachToParent whether the inflated view is added to root
   * @return binding for the inflated views
   */
  public static ShowcaseNortetroBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToParent) {
    // The layout is inflated without attaching it and then added by hand, so it still gets root's
    // layout parameters while attachment follows the flag; when the flag is true, root must not be
    // null.
    View view = layoutInflater.inflate(R.layout.showcase_nortetro_activity, root, false);
    if (attachToParent) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ShowcaseNortetroBinding bind(View rootView) {
    // id always holds the last id looked up, so a null lookup leaves the id of that view here. For
    // example, if light_background is missing, id is R.id.light_background when the chain falls
    // through.
    int id;
    id = R.id.button_spin;
    MaterialButton spinButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_spin);
    if (spinButton != null) {
      id = R.id.coin_container;
      View coinContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.coin_container);
      if (coinContainer != null) {
        // The included coin container is wrapped in its own binding before the next lookup.
        RewardCardBinding coinContainerRewardCardBinding = RewardCardBinding.bind(coinContainer);
        id = R.id.hold_button_text;
        TextView holdButtonText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.hold_button_text);
        if (holdButtonText != null) {
          id = R.id.light_background;
          ImageView lightBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.light_background);
          if (lightBackground != null) {
            // The root view itself must be a NestedScrollView; it needs no lookup, so it never
            // changes id, and any other type fails this cast.
            NestedScrollView rootScroll = (NestedScrollView) rootView;
            id = R.id.root;
            ConstraintLayout root = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.root);
            if (root != null) {
              id = R.id.score_board;
              View scoreBoard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.score_board);
              if (scoreBoard != null) {
                ScoreBoardBinding scoreBoardBinding = ScoreBoardBinding.bind(scoreBoard);
                id = R.id.nortetro_disclaimer;
                TextView disclaimer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nortetro_disclaimer);
                if (disclaimer != null) {
                  id = R.id.splash_background;
                  ImageView splashBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.splash_background);
                  if (splashBackground != null) {
                    return new ShowcaseNortetroBinding((NestedScrollView) rootView, spinButton,
                        coinContainerRewardCardBinding, holdButtonText, lightBackground, rootScroll, root,
                        scoreBoardBinding, disclaimer, splashBackground);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
