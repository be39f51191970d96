/*
 * Shows a dialog built from the nortetro_more_coins_dialog layout, with two buttons. Each button
 * gets a Kotlin Function1 listener through setOnSingleClickListener. On click, the listener opens
 * its destination, dismisses the dialog and finishes the host activity. The listeners are inner
 * classes that read the dialog field when clicked, and show() sets that field last.
 */
package app.nortetro.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.location.SnapForceLocationActivity;

import app.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MoreCoinsDialog {
    /**
     * Holds the dialog from the latest show() call, so listeners from an earlier call would
     * dismiss this one rather than their own.
     */
    private AlertDialog dialog;

    private final class BonusClickListener extends Lambda implements Function1 {
        private final AppCompatActivity activity;

        public BonusClickListener(AppCompatActivity activity) {
            // Arity 1 for the Kotlin Lambda base, matching Function1.
            super(1);
            this.activity = activity;
        }

        public void onClick(View view) {
            // Opens the user panel from the app-level provider, then closes the dialog and the
            // activity.
            App.from(this.activity).getUserPanelProvider().showUserPanel(this.activity);
            dialog.dismiss();
            this.activity.finish();
        }

        @Override
        public Object invoke(Object obj) {
            // Kotlin calls invoke with the clicked view; returning Unit.INSTANCE meets Function1's
            // contract.
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    private final class SnapClickListener extends Lambda implements Function1 {
        private final AppCompatActivity activity;

        public SnapClickListener(AppCompatActivity activity) {
            super(1);
            this.activity = activity;
        }

        public void onClick(View view) {
            // Starts the location screen through its companion, then dismisses the dialog and
            // finishes the activity.
            SnapForceLocationActivity.companion.start(this.activity);
            dialog.dismiss();
            this.activity.finish();
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    public final void show(AppCompatActivity activity) {
        // Inflated without a parent, so the root view's layout parameters are not applied; the
        // AlertDialog provides the container.
        View view = LayoutInflater.from(activity).inflate(R.layout.nortetro_more_coins_dialog, null);
        View snapButton = view.findViewById(R.id.snap_button);
        ViewExtensionsKt.setOnSingleClickListener(snapButton, new SnapClickListener(activity));
        View bonusButton = view.findViewById(R.id.bonus_button);
        ViewExtensionsKt.setOnSingleClickListener(bonusButton, new BonusClickListener(activity));
        // Assigned after the listeners are attached; they read it only when clicked, which needs
        // the dialog on screen.
        dialog = new AlertDialog.Builder(activity).setView(view).show();
    }
}
