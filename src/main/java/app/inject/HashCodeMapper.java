/*
 * Maps a search Resource to its hashCode through a stateless singleton, so two results with equal
 * hash codes count as one key.
 */
package app.inject;

import app.result.Resource;
import app.search3.SearchItem;

import kotlin.jvm.functions.Function1;

import java.util.Set;

// Key by which repeated search results are dropped.
final class HashCodeMapper implements Function1<Resource<Set<SearchItem>>, Integer> {
   /**
    * Holds no state, so the single shared instance serves every caller.
    */
   public static final HashCodeMapper INSTANCE = new HashCodeMapper();

   @Override
   public final Integer invoke(Resource<Set<SearchItem>> resource) {
      return resource.hashCode();
   }
}
