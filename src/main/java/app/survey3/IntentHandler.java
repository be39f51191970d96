/*
 * Single-method callback that receives an Intent to handle.
 */
package app.survey3;

import android.content.Intent;

public interface IntentHandler {
	void handle(Intent intent);
}
