/*
 * Decides what happens when the user asks to scan a receipt. If the daily allowance minus stored
 * receipts is zero or less, it opens MaximumReceiptActivity. Otherwise, when receipts are stored
 * it shows a bottom sheet offering to scan or view history, and it launches the scan directly when
 * none are stored. During the first three launches, the launch also adds the intro slides to the
 * scan, counted in a preference.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fendanix.android.R;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.common.intro.IntroActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;
import com.fendanix.android.ui.scan.MaximumReceiptActivity;
import com.fendanix.android.ui.scan.ScanActivity;

import app.receipts.ReceiptRepository;
import app.torsatix.TorsaTixSlides;
import app.user.UserStore;
import app.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import rx.functions.Action0;

public final class ScanNavigator {
    private final UserPrefs prefs;
    private final UserStore userManager;
    private final ReceiptRepository db;

    public ScanNavigator(UserPrefs prefs, UserStore userManager, ReceiptRepository db) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(db, "db");
        this.prefs = prefs;
        this.userManager = userManager;
        this.db = db;
    }

    @SuppressLint({"InflateParams"})
    private final void showPendingReceiptsDialog(Context context, int pendingCount, Action0 onContinue, Action0 onCancel) {
        // With no pending receipts the sheet is skipped and onContinue runs at once, so onCancel
        // is never called on that path.
        if (pendingCount > 0) {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dashboard_pending_receipts_dialog, null);
            ((TextView) dialogView.findViewById(R.id.title)).setText(context.getResources().getQuantityString(
                    R.plurals.dashboard_pending_dialog_title, pendingCount, Integer.valueOf(pendingCount)));
            dialog.setContentView(dialogView);
            View takePictureButton = dialogView.findViewById(R.id.takePicture);
            Intrinsics.checkNotNullExpressionValue(takePictureButton, "findViewById(...)");
            ViewExtensionsKt.setOnSingleClickListener(takePictureButton, view -> {
                // dismiss() does not fire the cancel listener, so onCancel is not called when
                // either button is used.
                onContinue.call();
                dialog.dismiss();
                return Unit.INSTANCE;
            });
            View historyButton = dialogView.findViewById(R.id.gotoHistory);
            Intrinsics.checkNotNullExpressionValue(historyButton, "findViewById(...)");
            ViewExtensionsKt.setOnSingleClickListener(historyButton, view -> {
                // This path opens history without calling onContinue, so no scan is launched.
                ReceiptHistoryActivity.start(context);
                dialog.dismiss();
                return Unit.INSTANCE;
            });
            // Fires only when the sheet is cancelled, such as by back press or an outside tap; a
            // null onCancel is ignored by invokeCancelCallback.
            dialog.setOnCancelListener(dialogInterface -> {
                invokeCancelCallback(onCancel, dialogInterface);
            });
            dialog.show();
            return;
        }
        onContinue.call();
    }

    private final void launchScan(Context context) {
        // The scan and intro intents go to AppLifecycleHelper.startActivities together, with the
        // intro placed after the scan. For example, counts 0, 1 and 2 include the intro; after the
        // third launch the count is 3 and later scans open alone.
        if (prefs.torsaTixCount() < 3) {
            Intent[] intents = new Intent[2];
            Intent scanIntent = ScanActivity.createIntent(context);
            Intrinsics.checkNotNullExpressionValue(scanIntent, "launch(...)");
            intents[0] = scanIntent;
            intents[1] = IntroActivity.launcher.createIntent(context, new TorsaTixSlides());
            AppLifecycleHelper.startActivities(context, intents);
            // The counter goes up only after the activities are started, and only on the intro
            // path, so it stops at 3.
            prefs.torsaTixCount(prefs.torsaTixCount() + 1);
            return;
        }
        context.startActivity(ScanActivity.createIntent(context));
    }

    public final void onScanRequested(Context context, Action0 action) {
        Intrinsics.checkNotNullParameter(context, "c");
        // Every stored receipt counts as pending. Example: an allowance of 5 with 5 stored gives 0
        // and opens the maximum screen; with 3 stored it gives 2 and shows the sheet titled with
        // 3.
        int size = db.getAllReceipts().size();
        if (userManager.requireUser().remainingDailyReceipts - size <= 0) {
            Intent intent = new Intent(context, MaximumReceiptActivity.class);
            context.startActivity(intent);
        } else {
            showPendingReceiptsDialog(context, size, () -> {
                runScanFlow(this, context);
            }, action);
        }
    }

    private static final void runScanFlow(ScanNavigator scanNavigator, Context context) {
        Intrinsics.checkNotNullParameter(scanNavigator, "this$0");
        Intrinsics.checkNotNullParameter(context, "$c");
        scanNavigator.launchScan(context);
    }

    private static final void invokeCancelCallback(Action0 action, DialogInterface dialogInterface) {
        if (action != null) {
            action.call();
        }
    }
}
