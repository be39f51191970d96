/*
 * Immutable snapshot of device identifiers, OS version, app version and hardware details, written
 * to JSON by Gson under snake_case keys. The constructor rejects null in any String argument
 * before storing anything; the class has no getters, so nothing in this code reads the fields
 * back.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable device description. Each field is mapped to its JSON key by SerializedName.
 */
public final class DeviceInfo {

    @SerializedName("android_id")
    private final String androidId;

    /**
     * Field name and JSON key differ; renaming the field does not change the serialized key.
     */
    @SerializedName("google_advertising_id")
    private final String advertisingId;

    @SerializedName("os")
    private final String os;

    /**
     * Primitive int, so it has no null case and no check; zero or negative values are stored as
     * given.
     */
    @SerializedName("version")
    private final int version;

    @SerializedName("device_type")
    private final String deviceType;

    @SerializedName("app_version")
    private final String appVersion;

    @SerializedName("manufacturer")
    private final String manufacturer;

    @SerializedName("model")
    private final String model;

    @SerializedName("board")
    private final String board;

    @SerializedName("brand")
    private final String brand;

    @SerializedName("product")
    private final String product;

    @SerializedName("host")
    private final String host;

    @SerializedName("device")
    private final String device;

    @SerializedName("hardware")
    private final String hardware;

    @SerializedName("bootloader")
    private final String bootloader;

    /**
     * Every String argument goes through Intrinsics.f with its own name before any field is assigned. The
     * int version is the only argument not passed. The os argument is reported under the name
     * "osName", not "os".
     */
    public DeviceInfo(String androidId, String advertisingId, String os, int version, String deviceType, String appVersion, String manufacturer, String model, String board, String brand, String product, String host, String device, String hardware, String bootloader) {
        // Checks run in argument order and each throws NullPointerException naming its argument,
        // so with both androidId and model null only androidId is reported.
        Intrinsics.checkNotNullParameter(androidId, "androidId");
        Intrinsics.checkNotNullParameter(advertisingId, "advertisingId");
        // A null os is reported under the name "osName"; search for that name when tracing such a
        // failure from a log.
        Intrinsics.checkNotNullParameter(os, "osName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(board, "board");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(hardware, "hardware");
        Intrinsics.checkNotNullParameter(bootloader, "bootloader");
        // Values are stored as passed, with no trimming or validation; an empty string passes
        // every check.
        this.androidId = androidId;
        this.advertisingId = advertisingId;
        this.os = os;
        this.version = version;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.manufacturer = manufacturer;
        this.model = model;
        this.board = board;
        this.brand = brand;
        this.product = product;
        this.host = host;
        this.device = device;
        this.hardware = hardware;
        this.bootloader = bootloader;
    }
}
