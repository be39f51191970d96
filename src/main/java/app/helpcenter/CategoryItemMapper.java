package app.helpcenter;

import gk.l_2;

import hk.m_2;
import hk.n_2;

import zendesk.support.Category;

final class CategoryItemMapper extends n_2<SearchViewModel.Category2> implements l_2<Category, SearchViewModel.Category2> {
   public static final CategoryItemMapper INSTANCE = new CategoryItemMapper();

   CategoryItemMapper() {
      super(1);
   }

   @Override
   public final SearchViewModel.Category2 invoke(Category category) {
      String name = category.getName();
      m_2.c(name);
      Long id = category.getId();
      m_2.c(id);
      return new SearchViewModel.Category2(name, (long)id);
   }
}
