/*
 * Converts one Zendesk Category into a SearchViewModel.Category2 that keeps its name and id; the
 * shared INSTANCE serves as the per-item mapping function.
 */
package app.helpcenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zendesk.support.Category;

final class CategoryItemMapper extends Lambda<SearchViewModel.Category2> implements Function1<Category, SearchViewModel.Category2> {
   public static final CategoryItemMapper INSTANCE = new CategoryItemMapper();

   CategoryItemMapper() {
      super(1);
   }

   @Override
   public final SearchViewModel.Category2 invoke(Category category) {
      String name = category.getName();
      // Name and id must both be non-null: a null here throws instead of building a Category2 with
      // missing data.
      Intrinsics.checkNotNull(name);
      Long id = category.getId();
      Intrinsics.checkNotNull(id);
      return new SearchViewModel.Category2(name, (long)id);
   }
}
