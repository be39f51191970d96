/*
 * Gathers device identifiers and hardware details into a DeviceInfo. It uses the Settings.Secure
 * android_id, the advertising id stored in AppPrefs, the SDK level and several Build fields, with
 * the platform fixed as "android". A missing android_id or advertising id becomes an empty string,
 * so neither one stops buildDeviceInfo.
 */
package cashback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;
import app.log.Log2;
import app.model.DeviceInfo;

public final class DeviceInfoProvider {
    private final Context context;
    private final AppPrefs appPrefs;

    public DeviceInfoProvider(Context context, AppPrefs appPrefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        this.context = context;
        this.appPrefs = appPrefs;
    }

    /**
     * Any Throwable, including the Kotlin null check failing when the setting is absent, is logged
     * and replaced with an empty string.
     */
    @SuppressLint({"HardwareIds"})
    private final String getAndroidId() {
        String androidId;
        try {
            androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
            Intrinsics.checkNotNull(androidId);
        } catch (Throwable th) {
            Log2.warnThrowable(th);
            androidId = "";
        }
        return androidId;
    }

    public final DeviceInfo buildDeviceInfo(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        String androidId = getAndroidId();

        // A null advertising id from AppPrefs is sent as an empty string rather than null.
        String advertisingId = this.appPrefs.advertisingId();
        if (advertisingId == null) {
            advertisingId = "";
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        // Manufacturer and model are joined with a pipe, so "A" and "B" give "A|B"; the string is
        // built before the null checks below, so a null part would appear as the text "null".
        String deviceName = manufacturer + '|' + Build.MODEL;
        // Each Build value is checked with Intrinsics before use, and a null one throws
        // NullPointerException.
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        String board = Build.BOARD;
        Intrinsics.checkNotNullExpressionValue(board, "BOARD");
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        String product = Build.PRODUCT;
        Intrinsics.checkNotNullExpressionValue(product, "PRODUCT");
        String host = Build.HOST;
        Intrinsics.checkNotNullExpressionValue(host, "HOST");
        String device = Build.DEVICE;
        Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
        String hardware = Build.HARDWARE;
        Intrinsics.checkNotNullExpressionValue(hardware, "HARDWARE");
        String bootloader = Build.BOOTLOADER;
        Intrinsics.checkNotNullExpressionValue(bootloader, "BOOTLOADER");
        // The arguments are positional, so their order must stay in step with DeviceInfo's
        // constructor: ids, platform, SDK level, combined name, app version, then the raw Build
        // fields.
        return new DeviceInfo(androidId, advertisingId, "android", sdkInt, deviceName, appVersion, manufacturer, model, board, brand, product, host, device, hardware, bootloader);
    }
}
