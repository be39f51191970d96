package app.helpcenter;

import gk.l_2;

import hk.m_2;
import hk.n_2;

import java.util.List;

import tn.f_2;

import zendesk.support.Category;

/**
 * Converts each Category in the received list with CategoryItemMapper. The result is a stream
 * typed over lists of Category2, so one call handles the whole list.
 */
final class CategoryListMapper extends n_2<f_2<? extends List<SearchViewModel.Category2>>>
        implements l_2<List<? extends Category>, f_2<? extends List<SearchViewModel.Category2>>> {
   public static final CategoryListMapper INSTANCE = new CategoryListMapper();

   @Override
   public final f_2<? extends List<SearchViewModel.Category2>> invoke(List<? extends Category> categories) {
      f_2 source = f_2.S(categories);
      l_2 itemMapper = (l_2)CategoryItemMapper.INSTANCE;
      return source.f0(o -> applyMapper(itemMapper, o)).U0();
   }

   CategoryListMapper() {
      super(1);
   }

   private static final SearchViewModel.Category2 applyMapper(l_2 function, Object value) {
      m_2.f(function, "$tmp0");
      return (SearchViewModel.Category2)function.invoke(value);
   }

}
