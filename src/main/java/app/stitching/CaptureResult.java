/*
 * Immutable holder pairing a result code with its Intent data, both fixed at construction.
 */
package app.stitching;

import android.content.Intent;

public final class CaptureResult {
    private final int resultCode;
    private final Intent data;

    public CaptureResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public final Intent getData() {
        return this.data;
    }

    public final int getResultCode() {
        return this.resultCode;
    }
}
