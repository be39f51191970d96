/*
 * Contract for asynchronously fetching a Firebase installation auth token, optionally forcing a
 * refresh, and the installation id.
 */
package app.token;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationTokenSource {
    Task<InstallationTokenResult> getToken(boolean forceRefresh);

    Task<String> getId();
}
