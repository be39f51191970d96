// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): delivers provider results on the main thread, later, as the SDK does.
package zendesk.core;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public final class MainThread {
    private MainThread() {
    }

    public static <T> void success(final ZendeskCallback<T> callback, final T result) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
    }

    public static void error(final ZendeskCallback<?> callback, final ErrorResponse error) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
        }
    }
}
