/*
 * Singleton selector that CashoutDelegate.fetchBalance uses to pick one category out of the
 * fetched list by comparing each category's id with a constant.
 */
package app.cashout.ui;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zendesk.support.Category;

final class FindSupportCategory extends Lambda<Category> implements Function1<List<? extends Category>, Category> {
  public static final FindSupportCategory INSTANCE;

  // Picks the help center category with the fixed id; throws when it is missing.
  @Override
  public final Category invoke(final List<? extends Category> list) {
    // A null list fails here. Categories with a null id are skipped rather than causing a failure,
    // and the first match wins, so any later duplicates are ignored.
    Intrinsics.checkNotNull(list);
    for (final Category category : list) {
      final Long id = category.getId();
      final long categoryId = Long.parseLong("360000658513");
      if (id != null && id.longValue() == categoryId) {
        return category;
      }
    }
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  static {
    INSTANCE = new FindSupportCategory();
  }

  FindSupportCategory() {
    super(1);
  }
}
