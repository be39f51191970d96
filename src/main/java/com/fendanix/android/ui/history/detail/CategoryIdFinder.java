/*
 * Picks, from a list of help center categories, the first whose id equals one fixed value. The
 * activity maps its fetched category list through the shared INSTANCE so the help button can be
 * tied to that category.
 */
package com.fendanix.android.ui.history.detail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import zendesk.support.Category;

final class CategoryIdFinder extends Lambda<Category> implements Function1<List<? extends Category>, Category> {
   public static final CategoryIdFinder INSTANCE = new CategoryIdFinder();

   CategoryIdFinder() {
      super(1);
   }

   // Returns the first help center category with the fixed receipt help category id.
   public final Category invoke(List<? extends Category> categories) {
      Iterator<? extends Category> iterator = categories.iterator();

      Category category;
      Long id;
      // The loop stops at the first match. A category with a null id is skipped rather than
      // unboxed. An empty or matchless list ends in NoSuchElementException, which fails the Single
      // the activity subscribes to.
      do {
         if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         category = iterator.next();
         id = category.getId();
      } while (id == null || id.longValue() != 360000658493L);

      return category;
   }
}
