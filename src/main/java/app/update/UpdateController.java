/*
 * Runs an update check on each checkForUpdate call. Each VersionInfo from the VersionSource is
 * judged by UpdatePolicy against the stored UpdateRecord, and the controller then either shows a
 * dialog for the version's priority or emits at once on a fresh BehaviorSubject. The record is
 * then overwritten with that priority and the current time. Refusing a medium or low dialog marks
 * the record refused and emits, while confirming any dialog starts the update and emits nothing.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.helpers.ServiceRunningCheck;

import app.model.VersionInfo;

import rx.subjects.BehaviorSubject;

import com.fendanix.android.R;

import rx.Observable;

/**
 * Controller that checks version and displays update dialogs if required.
 */
public class UpdateController {

    private final VersionSource versionSource;
    private final UpdateStore store;
    /**
     * Replaced on each checkForUpdate. Dialog callbacks read this field when they fire, so
     * answering an older dialog after a newer check emits on the newer subject.
     */
    private BehaviorSubject<Void> resultSubject;

    public UpdateController(VersionSource versionSource,
                            UpdateStore store) {
        this.versionSource = versionSource;
        this.store = store;
    }

    /**
     * Initiates checking current app version and determines whether update is required.
     * If yes - it will show UI alert dialog, otherwise it will just emit result.
     */
    public Observable<Void> checkForUpdate(final Activity activity) {
        // A BehaviorSubject replays its latest value, so a result produced before the caller
        // subscribes, as with a source that emits synchronously, still arrives.
        resultSubject = BehaviorSubject.create();
        versionSource.version()
                .subscribe(
                        versionInfo -> onVersionLoaded(activity, versionInfo),
                        resultSubject::onError
                );
        return resultSubject.asObservable();
    }

    private void onVersionLoaded(final Activity activity, final VersionInfo versionInfo) {
        handleVersionInfo(versionInfo, activity);
    }

    private void handleVersionInfo(VersionInfo versionInfo, final Activity activity) {
        UpdateRecord lastUpdate;
        lastUpdate = store.load();

        if (UpdatePolicy.isUpdateRequired(lastUpdate, versionInfo)) {
            showUpdateDialog(versionInfo, activity);
        } else {
            resultSubject.onNext(null);
        }

        // Saved after the decision so the policy compared against the previous check. Dialogs
        // return at once, so this write lands before any user answer and recordRefusal builds on
        // it; the saved record has refused false.
        store.save(new UpdateRecord(
                versionInfo.priority,
                System.currentTimeMillis()
        ));
    }

    private void recordRefusal() {
        // Keeps the priority and time saved by this check and changes only refused to true.
        UpdateRecord updateInfo = store.load();
        store.save(new UpdateRecord(
                updateInfo.getPriority(),
                updateInfo.getProcessTime(),
                true
        ));
        resultSubject.onNext(null);
    }

    private void showUpdateDialog(final VersionInfo version, final Activity activity) {
        switch (version.priority) {
            case HIGH: {
                showForcedUpdateDialog(activity);
                break;
            }
            case MEDIUM: {
                showMediumPriorityDialog(activity);
                break;
            }
            case LOW: {
                showLowPriorityDialog(activity);
                break;
            }
            // CURRENT cannot reach here because the policy rejects it first; any other value
            // outside these three fails the result.
            default: {
                resultSubject.onError(new IllegalArgumentException("Unknown update priority"));
            }
        }
    }

    private void showForcedUpdateDialog(Activity activity) {

        // The dialog is not cancelable and has only a confirm button, so the user can only start
        // the update, which also finishes the activity.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message_forced)
                .setCancelable(false)
                .setPositiveButton(R.string.update_button,
                        (dialogInterface, which) -> finishAppForHighPriority(activity, dialogInterface, which))
                .show();
    }

    private static void finishAppForHighPriority(final Activity activity, DialogInterface dialogInterface, int which) {
        ServiceRunningCheck.startUpdate(activity);
        activity.finish();
    }

    private void showMediumPriorityDialog(final Activity activity) {

        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message_medium)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        (dialogInterface, which) -> finishAppForMediumPriority(activity, dialogInterface, which))
                .setNegativeButton(android.R.string.cancel, this::onMediumDialogNegative)
                .setOnCancelListener(this::onMediumDialogCancel)
                .show();
    }

    private static void finishAppForMediumPriority(Activity activity, DialogInterface dialogInterface, int which) {
        ServiceRunningCheck.startUpdate(activity);
        activity.finish();
    }

    private void onMediumDialogNegative(DialogInterface dialogInterface, int which) {
        recordRefusal();
    }

    private void onMediumDialogCancel(DialogInterface dialogInterface) {
        recordRefusal();
    }

    private void showLowPriorityDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message_low)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        (dialogInterface, which) -> dismissLowPriorityDialog(activity, dialogInterface, which))
                .setNegativeButton(android.R.string.cancel, this::onLowDialogNegative)
                .setOnCancelListener(this::onLowDialogCancel)
                .show();
    }

    private static void dismissLowPriorityDialog(Activity activity, DialogInterface dialogInterface, int which) {
        // Unlike the medium dialog, confirming here leaves the activity open and only dismisses
        // the dialog; neither confirm path emits a result.
        ServiceRunningCheck.startUpdate(activity);
        dialogInterface.dismiss();
    }

    private void onLowDialogNegative(DialogInterface dialogInterface, int which) {
        recordRefusal();
    }

    private void onLowDialogCancel(DialogInterface dialogInterface) {
        recordRefusal();
    }
}
