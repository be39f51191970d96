/*
 * Wraps a mapped List of Category2 into a SearchViewModel.CategoryList, the last conversion in the
 * search pipeline before results are posted.
 */
package app.helpcenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CategoryListWrapper extends Lambda<SearchViewModel.CategoryList>
        implements Function1<List<SearchViewModel.Category2>, SearchViewModel.CategoryList> {
   public static final CategoryListWrapper INSTANCE = new CategoryListWrapper();

   @Override
   public final SearchViewModel.CategoryList invoke(List<SearchViewModel.Category2> categories) {
      // A null list fails here rather than in the CategoryList constructor.
      Intrinsics.checkNotNull(categories);
      return new SearchViewModel.CategoryList(categories);
   }

   CategoryListWrapper() {
      super(1);
   }
}
