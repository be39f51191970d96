/*
 * Shared predicate that reports whether a Resource is a success; unwrapResults filters with it
 * before extracting values.
 */
package app.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FlagSelector extends Lambda implements Function1 {
  public static final FlagSelector INSTANCE = new FlagSelector();
  FlagSelector() {
    super(1);
  }
  public final Boolean invoke(Resource resource) {
    return resource.isSuccess();
  }
  @Override
  public Object invoke(Object o) {
    return invoke((Resource) o);
  }
}
