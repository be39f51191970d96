/*
 * Singleton that returns each phone list unchanged as an Iterable, so CashoutDelegate.getActions
 * can flatten it into single phones.
 */
package app.cashout.ui;

import app.model.Phone;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ListToIterable extends Lambda<Iterable<? extends Phone>> implements Function1<List<Phone>, Iterable<? extends Phone>> {
  public static final ListToIterable INSTANCE;

  ListToIterable() {
    super(1);
  }

  @Override
  public final Iterable<Phone> invoke(List<Phone> list) {
    return list;
  }

  static {
    INSTANCE = new ListToIterable();
  }
}
