/*
 * Kotlin function object that maps a Resource holding a ranking-history list to that Resource's
 * hashCode, shared through its single instance field.
 */
package app.nortera;

import app.result.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HashCodeMapper extends Lambda<Integer> implements Function1<Resource<List<PanelApi.RankingHistoryEntry>>, Integer> {

   public static final HashCodeMapper instance = new HashCodeMapper();

   HashCodeMapper() {
      super(1);
   }

   @Override
   public final Integer invoke(Resource<List<PanelApi.RankingHistoryEntry>>
        it) {
      return it.hashCode();
   }
}
