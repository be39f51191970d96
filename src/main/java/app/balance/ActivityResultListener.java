package app.balance;

import android.content.Intent;

public interface ActivityResultListener {
    /**
     * resultCode comes before requestCode, the reverse of Activity.onActivityResult.
     */
    void onActivityResult(int resultCode, int requestCode, Intent data);
}
