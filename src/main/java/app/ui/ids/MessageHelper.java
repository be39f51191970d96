/*
 * showMessage only initializes ServiceLocator with the application context and the given int.
 */
package app.ui.ids;

import android.content.Context;

import app.di5.ServiceLocator;

public class MessageHelper {
    public static void showMessage(final Context context, final int n) {
        ServiceLocator.init(context.getApplicationContext(), n);
    }
}
