/*
 * Fragment version of the semi-transparent dialog: it inflates the same layout as the content view
 * and styles the dialog window in onStart.
 */
package app.scandialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import res.IncludeLayouts;

/**
 * Semi-transparent fragment
 */
public final class TransparentDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside touches cannot close it.
        setCancelable(false);
        return inflater.inflate(IncludeLayouts.transparent_dialog, container, false);
    }

    @Override
    public void onStart() {
        // The window is styled after super.onStart, by which point the dialog exists and its
        // window can be read; the dim and transparent background match TransparentDialog.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.3F;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
    }
}
