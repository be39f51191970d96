/*
 * Returns the reference unchanged, or throws NullPointerException carrying the given message when
 * it is null.
 */
package util;

import java.util.Objects;

public final class Preconditions2 {

  public static <T> T checkNotNull(T reference, String message) {
    return Objects.requireNonNull(reference, message);
  }
}
