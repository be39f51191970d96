/*
 * Kotlin function object that turns any Throwable into null. AdvertisingIdFetcher uses it so that
 * a failed id lookup yields no id.
 */
package app.helpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorToNullMapper extends Lambda<String> implements Function1<Throwable, String> {
    public static final ErrorToNullMapper INSTANCE = new ErrorToNullMapper();

    ErrorToNullMapper() {
        super(1);
    }

    @Override
    public final String invoke(Throwable it) {
        return null;
    }
}
