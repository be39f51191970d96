/*
 * Logs a debug message through the crash logger when registering the breadcrumb listener fails,
 * and otherwise does nothing.
 */
package breadcrumbs;

import app.crash.Logger2;

public class BreadcrumbHandler implements BreadcrumbListener {

  @Override
  public void onRegistrationError(final RegistrationError error) {
    Logger2.getLogger().debug("Could not register handler for breadcrumbs events.");
  }

}
