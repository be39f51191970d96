/*
 * Contract for reading the device's time zone ID and language code.
 */
package app.nortetro.device;

public interface DeviceInfo {

  String getTimeZoneId();

  String getLanguage2();
}
