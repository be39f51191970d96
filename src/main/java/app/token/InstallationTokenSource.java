package app.token;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.f_2;

/**
 * Both calls are asynchronous; results arrive through the returned Task.
 */
public interface InstallationTokenSource {
    Task<f_2> getToken(boolean forceRefresh);

    Task<String> getId();
}
