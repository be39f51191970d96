/*
 * Hands recording outcomes back to an activity of this app: stitch points, an image Uri, an error,
 * or a cancellation. Each send wraps the outcome in a RecordingResult parcelable under the extra
 * "recording_result" and starts an activity with the intent from createIntent. parseResult on the
 * receiving side reads that same extra, so the key must match in both places.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fendanix.android.screenrecorder.overlay.CancelResult;
import com.fendanix.android.screenrecorder.overlay.ExceptionResult;
import com.fendanix.android.screenrecorder.overlay.ImageResult;
import com.fendanix.android.screenrecorder.overlay.RecordingResult;
import com.fendanix.android.screenrecorder.overlay.StitchPointsResult;
import com.fendanix.android.screenrecorder.stitching.StitchPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecordingResultSender {
    public static final Companion companion = new Companion(null);
    private final Context context;

    public RecordingResultSender(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void sendStitchPoints(List<StitchPoint> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        // The result is built from an ArrayList copy, whatever List type the caller passed.
        ArrayList<StitchPoint> stitchPointArrayList = new ArrayList<>();
        stitchPointArrayList.addAll(list);
        Intent intent = createIntent().putExtra("recording_result", new StitchPointsResult(stitchPointArrayList));
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        this.context.startActivity(intent);
    }

    public final void sendImage(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "image");
        Intent intent = createIntent().putExtra("recording_result", new ImageResult(uri));
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        this.context.startActivity(intent);

    }

    //发送异常结果
    public final void sendException(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        Intent intent = createIntent().putExtra("recording_result", new ExceptionResult(error));
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        this.context.startActivity(intent);

    }

    //发送取消结果
    public final void sendCancel() {
        // CancelResult.INSTANCE carries no data, so every cancel sends the same object.
        Intent intent = createIntent().putExtra("recording_result", CancelResult.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        this.context.startActivity(intent);

    }

    //创建用于发送录制结果的Intent
    private final Intent createIntent() {
        // Whichever activity in this app handles this action receives the result. Every send
        // uses the same action and flags.
        Intent intent = new Intent("com.fendanix.android.FENDANIX_RECORDING_ACTION").setPackage(this.context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");

        return intent;
    }

    public static final RecordingResult parseResult(Intent intent) {
        return companion.parseResult(intent);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RecordingResult parseResult(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Returns null when the extra is absent, and throws ClassCastException if the extra
            // holds another Parcelable type.
            return (RecordingResult) intent.getParcelableExtra("recording_result");
        }
    }
}
