/*
 * Builds a plain Dialog that cannot be cancelled, covers the full screen with the shared
 * transparent layout, and dims the window behind it.
 */
package app.scandialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import res.IncludeLayouts;

/**
 * Semi-transparent dialog
 */

public final class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Since cancelable is false, the back key and outside touches cannot dismiss the dialog;
        // it must be dismissed in code.
        setContentView(IncludeLayouts.transparent_dialog);
        setCancelable(false);

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A transparent background removes the default dialog frame, so only the layout and the
        // dim show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With FLAG_DIM_BEHIND set, the content behind is dimmed by 30 percent.
        layoutParams.dimAmount = 0.3F;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

    }
}
