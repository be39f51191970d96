/*
 * Binds the game_over layout, whose root is a NestedScrollView holding a title TextView and a
 * subtitle TextView. The inflate overloads create the layout and pass its root to bind. bind
 * resolves the children by ID and throws a NullPointerException naming the first one that is
 * missing. The single-argument inflate inflates with no parent and does not attach the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.resources2.R;

public final class GameOverBinding {
    /**
     * The root view; scrollRoot is assigned the same NestedScrollView instance.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private GameOverBinding(@NonNull NestedScrollView nestedScrollView, @NonNull TextView textView,
                            @NonNull TextView textView2, @NonNull NestedScrollView nestedScrollView2) {
        this.rootView = nestedScrollView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.scrollRoot = nestedScrollView2;
    }

    @NonNull
    public static GameOverBinding bind(@NonNull View view) {
        // The title is checked before the subtitle, so if both are missing the error names
        // titleText.
        int i = R.id.titleText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.subtitleText;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (subtitleText != null) {
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                return new GameOverBinding(nestedScrollView, titleText, subtitleText, nestedScrollView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GameOverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding the view by hand keeps the inflated root as
        // bind's input, because inflate would return the parent if it attached the view itself.
        View inflate = layoutInflater.inflate(R.layout.game_over, viewGroup, false);
        // When z is true, viewGroup must not be null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GameOverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

}
