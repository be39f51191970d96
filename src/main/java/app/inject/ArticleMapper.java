/*
 * Adapts the cache's private FlatArticle-to-ArticleEntity conversion into a Kotlin function, so a
 * sequence map can call it through the static mapArticle bridge.
 */
package app.inject;

import entity.ArticleEntity;

import kotlin.jvm.functions.Function1;

import zendesk.support.FlatArticle;

final class ArticleMapper implements Function1<FlatArticle, ArticleEntity> {
   final ZendeskArticleCache cache;

   ArticleMapper(ZendeskArticleCache cache) {
      this.cache = cache;
   }

   @Override
   public final ArticleEntity invoke(FlatArticle article) {
      return ZendeskArticleCache.mapArticle(this.cache, article);
   }
}
