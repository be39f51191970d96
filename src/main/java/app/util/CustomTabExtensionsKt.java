/*
 * Opens a URI in a Custom Tab and, if that throws, falls back to a plain VIEW intent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import app.log.Log2;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTabExtensionsKt {

    public static final void launchCustomTab(CustomTabsIntent custom, Context context,
                                             Uri url) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "uri");
        try {
            custom.launchUrl(context, url);
        } catch (Exception e) {
            // Any exception from launchUrl lands here, not only a missing browser.
            Intent intent = new Intent("android.intent.action.VIEW").setData(url);
            Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
            // Checked before starting, so a missing handler is logged as a warning instead of
            // throwing, and in that case nothing opens.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Log2.warnThrowable(new IllegalStateException("No applications found to handle intent"));
            }
        }
    }
}
