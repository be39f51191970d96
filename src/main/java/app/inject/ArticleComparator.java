/*
 * Orders values by the names of the ArticleEntity objects they must be, using Kotlin's
 * compareValues, which sorts a null name first.
 */
package app.inject;

import java.util.Comparator;

import entity.ArticleEntity;

// Orders articles by name.
public final class ArticleComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // Both casts throw ClassCastException if an argument is not an ArticleEntity, so this
      // comparator only fits lists of articles.
      return kotlin.comparisons.ComparisonsKt.compareValues(((ArticleEntity) first).getName(), ((ArticleEntity) second).getName());
   }
}
