package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.R;

/**
 * View binding of the game's score board, included in the game showcase: the board's root and the
 * text that shows the score value.
 */
public final class ScoreBoardBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView value;

    private ScoreBoardBinding(@NonNull View rootView, @NonNull TextView value) {
        this.rootView = rootView;
        this.value = value;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreBoardBinding bind(@NonNull View view) {
        int i = R.id.value;
        TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (value != null) {
            return new ScoreBoardBinding(view, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
