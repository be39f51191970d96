/*
 * Reports device settings from the JVM defaults: the default time zone's ID and the default
 * locale's language code.
 */
package app.nortetro.device;

import java.util.Locale;
import java.util.TimeZone;

public class DefaultDeviceInfo implements DeviceInfo {
  @Override
  public String getTimeZoneId() {
    return TimeZone.getDefault().getID();
  }

  @Override
  public String getLanguage2() {
    return Locale.getDefault().getLanguage();
  }
}
