/*
 * Kotlin function object that maps an AdvertisingIdClient.Info to its id string;
 * AdvertisingIdFetcher uses it as its map step.
 */
package app.helpers;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AdvertisingIdMapper extends Lambda<String> implements Function1<AdvertisingIdClient.Info, String> {
    public static final AdvertisingIdMapper INSTANCE = new AdvertisingIdMapper();

    AdvertisingIdMapper() {
        // The 1 is the function's arity, matching the single Info parameter.
        super(1);
    }

    @Override
    public final String invoke(AdvertisingIdClient.Info info) {
        return info.getId();
    }
}
