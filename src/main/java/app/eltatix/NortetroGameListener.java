/*
 * Callback that receives a GameFragment when a game event occurs.
 */
package app.eltatix;

import com.fendanix.android.common.nortetro.ui.game.GameFragment;

public interface NortetroGameListener {
    void onGameEvent(GameFragment gameFragment);
}
