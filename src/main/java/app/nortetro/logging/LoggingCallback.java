/*
 * Network callback that only writes to logcat: a debug line on success, and an error line with the
 * exception on failure.
 */
package app.nortetro.logging;

import android.util.Log;

// logging http callback
class LoggingCallback implements NetworkCallback {
  @Override
  public void onSuccess(NetworkResponse response) {
    Log.d("AdjoeSentry", "Network request completed successfully");
  }

  @Override
  public void onError(Exception e) {
    Log.e("AdjoeSentry", "Network Request onError", e);
  }
}
