/*
 * View binding whose root view is itself a Toolbar. bind rejects a null root with a
 * NullPointerException, casts the root to Toolbar, and stores that same instance as both the
 * private root and the public toolbar field.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

public final class ToolbarBinding {
    @NonNull
    private final Toolbar rootToolbar;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar) {
        this.rootToolbar = rootToolbar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        Toolbar toolbar = (Toolbar) rootView;

        return new ToolbarBinding((Toolbar) rootView, toolbar);
    }
}
