/*
 * Shared function that extracts a Resource's value; unwrapResults applies it only after filtering
 * to successful items.
 */
package app.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ValueSelector extends Lambda implements Function1 {
  public static final ValueSelector INSTANCE = new ValueSelector();
  ValueSelector() {
    super(1);
  }
  public final Object invoke(Resource resource) {
    return resource.getValue();
  }
  @Override
  public Object invoke(Object o) {
    return invoke((Resource) o);
  }
}
