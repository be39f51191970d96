/*
 * Shows a progress dialog from a support-library DialogFragment. Settings come from the fragment's
 * argument Bundle: readArguments copies any present keys into the fields during onCreate, and
 * onCreateDialog later builds a ProgressDialog from those fields. A key that is absent leaves the
 * field's default in place.
 */
package app.scandialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    boolean cancellable = true;
    boolean indeterminate = true;
    int max = -1;
    CharSequence message;
    private ProgressDialog progressDialog;
    private int progress = -1;

    /**
     * Only the "cancellable" key is stored here, so the dialog keeps its defaults: indeterminate,
     * no message and no max.
     */
    public static ProgressDialogFragment newInstance(boolean cancellable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cancellable", cancellable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each key is read only if present, so a key that was never stored does not overwrite the
     * field default with a Bundle default such as false or 0.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("message")) {
                message = bundle.getCharSequence("message");
            }

            if (bundle.containsKey("cancellable")) {
                cancellable = bundle.getBoolean("cancellable");
            }

            if (bundle.containsKey("indeterminate")) {
                indeterminate = bundle.getBoolean("indeterminate");
            }

            if (bundle.containsKey("max")) {
                max = bundle.getInt("max");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the fields are filled before the dialog can be created
        // from them.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        // Cancelability is set on the fragment rather than on the dialog, so the DialogFragment
        // applies it to the dialog it shows.
        setCancelable(cancellable);
        progressDialog.setIndeterminate(indeterminate);
        // A determinate dialog needs the horizontal style to show a bar that fills; the default
        // spinner style shows no progress amount.
        if (!indeterminate) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }

        // A value of -1 means unset, so the dialog keeps its own default maximum.
        if (max != -1) {
            progressDialog.setMax(max);
        }

        if (progress != -1) {
            progressDialog.setProgress(progress);
        }
        return progressDialog;
    }
}
