/*
 * View binding for a Toolbar root that must contain a ProgressBar child. bind casts the root to
 * Toolbar, looks the bar up by id, and returns a binding whose root and toolbar fields hold the
 * same instance.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import res.BindingTagKeys;

public final class ToolbarProgressViewBinding {
    @NonNull
    private final Toolbar rootToolbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    private ToolbarProgressViewBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar,
            @NonNull ProgressBar progressBar) {
        this.rootToolbar = rootToolbar;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ToolbarProgressViewBinding bind(@NonNull View rootView) {
        Toolbar toolbar = (Toolbar) rootView;

        int id;

        missingId:
        {
            id = BindingTagKeys.progressBarId;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                // Leaving the labeled block skips the return, so control reaches the code that
                // reports the missing id.
                break missingId;
            }

            return new ToolbarProgressViewBinding(
                    toolbar,
                    toolbar,
                    progressBar
            );
        }
        // getResourceName turns the numeric id into its resource name for the message, so the
        // exception names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
