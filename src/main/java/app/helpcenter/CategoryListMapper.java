/*
 * Turns a whole list of Zendesk categories into an Observable that emits one List of Category2, so
 * SearchViewModel.search can use it inside flatMap.
 */
package app.helpcenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import rx.Observable;

import zendesk.support.Category;

final class CategoryListMapper extends Lambda<Observable<? extends List<SearchViewModel.Category2>>>
        implements Function1<List<? extends Category>, Observable<? extends List<SearchViewModel.Category2>>> {
   public static final CategoryListMapper INSTANCE = new CategoryListMapper();

   @Override
   public final Observable<? extends List<SearchViewModel.Category2>> invoke(List<? extends Category> categories) {
      Observable source = Observable.from(categories);
      Function1 itemMapper = CategoryItemMapper.INSTANCE;
      // Each element goes through CategoryItemMapper, and toList gathers the results into one list
      // emitted when the source completes, so an empty input yields a single empty list.
      return source.map(o -> applyMapper(itemMapper, o)).toList();
   }

   CategoryListMapper() {
      super(1);
   }

   /**
    * Adapts a Kotlin Function1 to the Rx map lambda and casts its result; only a null function is
    * rejected.
    */
   private static final SearchViewModel.Category2 applyMapper(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (SearchViewModel.Category2)function.invoke(value);
   }

}
