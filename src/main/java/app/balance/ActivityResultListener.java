/*
 * Callback receiving an activity's request code, result code and result intent.
 */
package app.balance;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
