/*
 * Binds a game screen layout rooted at a NestedScrollView that holds a nested card, a score
 * TextView and a NortetroGameView. The card child is located by ID and then passed to
 * CardBinding.bind, which checks the card's own children. A failure inside the card therefore
 * throws from CardBinding before the score text and game view are looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.fendanix.android.common.nortetro.ui.game.NortetroGameView;

import app.resources2.R;

public final class GameScreenBinding {
    @NonNull
    public final CardBinding gameCard;
    @NonNull
    public final NortetroGameView gameView;
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView scoreText;

    private GameScreenBinding(@NonNull NestedScrollView nestedScrollView, @NonNull CardBinding cardBinding,
                              @NonNull TextView textView, @NonNull NortetroGameView nortetroGameView) {
        this.rootView = nestedScrollView;
        this.gameCard = cardBinding;
        this.scoreText = textView;
        this.gameView = nortetroGameView;
    }

    @NonNull
    public static GameScreenBinding bind(@NonNull View view) {
        // The included card is fetched as a plain View because CardBinding.bind performs the casts
        // and its own required-child checks.
        int i = R.id.gameCard;
        View gameCardView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (gameCardView != null) {
            CardBinding gameCard = CardBinding.bind(gameCardView);
            i = R.id.scoreText;
            TextView scoreText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (scoreText != null) {
                i = R.id.gameView;
                NortetroGameView gameView = (NortetroGameView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (gameView != null) {
                    // The root is cast here, after all children are found, so a root of another
                    // type throws ClassCastException.
                    return new GameScreenBinding((NestedScrollView) view, gameCard, scoreText, gameView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
