package app.helpcenter;

import gk.l_2;

import hk.m_2;
import hk.n_2;

import java.util.List;

final class CategoryListWrapper extends n_2<SearchViewModel.CategoryList>
        implements l_2<List<SearchViewModel.Category2>, SearchViewModel.CategoryList> {
   public static final CategoryListWrapper INSTANCE = new CategoryListWrapper();

   @Override
   public final SearchViewModel.CategoryList invoke(List<SearchViewModel.Category2> categories) {
      m_2.c(categories);
      return new SearchViewModel.CategoryList(categories);
   }

   CategoryListWrapper() {
      super(1);
   }
}
