package app.model;

import hk.m_2;
import json.JsonName;

/**
 * Immutable device description. Each field is mapped to its JSON key by JsonName.
 */
public final class DeviceInfo {

    @JsonName("android_id")
    private final String androidId;

    @JsonName("google_advertising_id")
    private final String advertisingId;

    @JsonName("os")
    private final String os;

    @JsonName("version")
    private final int version;

    @JsonName("device_type")
    private final String deviceType;

    @JsonName("app_version")
    private final String appVersion;

    @JsonName("manufacturer")
    private final String manufacturer;

    @JsonName("model")
    private final String model;

    @JsonName("board")
    private final String board;

    @JsonName("brand")
    private final String brand;

    @JsonName("product")
    private final String product;

    @JsonName("host")
    private final String host;

    @JsonName("device")
    private final String device;

    @JsonName("hardware")
    private final String hardware;

    @JsonName("bootloader")
    private final String bootloader;

    /**
     * Every String argument goes through m_2.f with its own name before any field is assigned. The
     * int version is the only argument not passed. The os argument is reported under the name
     * "osName", not "os".
     */
    public DeviceInfo(String androidId, String advertisingId, String os, int version, String deviceType, String appVersion, String manufacturer, String model, String board, String brand, String product, String host, String device, String hardware, String bootloader) {
        m_2.f(androidId, "androidId");
        m_2.f(advertisingId, "advertisingId");
        m_2.f(os, "osName");
        m_2.f(deviceType, "deviceType");
        m_2.f(appVersion, "appVersion");
        m_2.f(manufacturer, "manufacturer");
        m_2.f(model, "model");
        m_2.f(board, "board");
        m_2.f(brand, "brand");
        m_2.f(product, "product");
        m_2.f(host, "host");
        m_2.f(device, "device");
        m_2.f(hardware, "hardware");
        m_2.f(bootloader, "bootloader");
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
