/*
 * Keeps help-center articles from Zendesk in a prefs-backed cache and serves them as Rx streams.
 * observeArticles fetches articles, maps each FlatArticle to an ArticleEntity, sorts them by name
 * and passes them through emitWithCache. It hands emitWithCache the current cached value and a
 * callback that writes the fresh list back to prefs. searchArticles reads only the prefs cache: it
 * emits the cached list on subscription and again whenever the zendeskArticles key changes,
 * running each list through ArticleSearch. So search results follow whatever a load stores, and
 * the prefs listener is removed when the subscriber cancels.
 */
package app.inject;

import android.content.SharedPreferences;

import app.cache.TimedValue;
import app.result.Resource;
import app.search2.ArticleSearch;
import app.search3.SearchItem;
import app.support.zendesk.ZendeskHelpService;
import app.util.CacheExtensionsKt;
import app.util.ResultExtensionsKt;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import entity.ArticleEntity;
import entity.CategoryEntity;
import entity.SectionEntity;

import java.util.List;
import java.util.Set;

import rx.Emitter;
import rx.Observable;
import rx.Single;

import zendesk.support.FlatArticle;

public final class ZendeskArticleCache {
   private static final DefaultsMarker defaultMarker = new DefaultsMarker();
   private final ArticleSearch converter;
   private final CachePrefs prefs;
   private final ZendeskHelpService zendesk;

   public ZendeskArticleCache(CachePrefs prefs, ZendeskHelpService zendesk) {
      this.prefs = prefs;
      this.zendesk = zendesk;
      this.converter = new ArticleSearch();
   }

   private void onPrefsChanged(Emitter<List<ArticleEntity>> emitter, SharedPreferences preferences, String key) {
      // Only the zendeskArticles key triggers an emission; a null key, a missing cache or a cache
      // with a null item emits nothing.
      if (key != null && key.equals("zendeskArticles")) {
         TimedValue<List<ArticleEntity>> cached = this.prefs.zendeskArticles();
         if (cached != null) {
            List<ArticleEntity> articles = cached.getItem();
            if (articles != null) {
               emitter.onNext(articles);
            }
         }
      }
   }

   // Re-emits the cached articles whenever they change in prefs, and emits the current ones right away.
   private void subscribeToPrefs(Emitter<List<ArticleEntity>> emitter) {
      // The listener is registered before the current value is read, so a change landing between
      // the two is not lost, though the same list may then be emitted twice.
      SharedPreferences.OnSharedPreferenceChangeListener listener =
            (preferences, key) -> onPrefsChanged(emitter, preferences, key);
      this.prefs.get().registerOnSharedPreferenceChangeListener(listener);
      // Cancellation unregisters this exact listener instance; otherwise prefs would keep calling
      // an emitter that nobody observes.
      emitter.setCancellation(() -> unregisterListener(listener));
      TimedValue<List<ArticleEntity>> cached = this.prefs.zendeskArticles();
      if (cached != null) {
         List<ArticleEntity> articles = cached.getItem();
         if (articles != null) {
            emitter.onNext(articles);
         }
      }
   }

   private void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      this.prefs.get().unregisterOnSharedPreferenceChangeListener(listener);
   }

   /**
    * Copies the ids and names of the article, its section and its category into entity objects;
    * the article id arrives as a Number and is narrowed to long.
    */
   private ArticleEntity toArticle(FlatArticle article) {
      Number id = article.getArticle().getId();
      long articleId = id.longValue();
      String title = article.getArticle().getTitle();
      long sectionId = article.getSection().getId();
      String sectionName = article.getSection().getName();
      SectionEntity section = new SectionEntity(sectionId, sectionName);
      long categoryId = article.getCategory().getId();
      String categoryName = article.getCategory().getName();
      CategoryEntity category = new CategoryEntity(categoryId, categoryName);
      return new ArticleEntity(articleId, title, section, category);
   }

   public final CachePrefs getPrefs() {
      return this.prefs;
   }

   public final boolean hasCachedArticles() {
      TimedValue<List<ArticleEntity>> cached = this.prefs.zendeskArticles();
      // True only when prefs hold a TimedValue with a non-null item; an empty list still counts as
      // cached.
      return (cached != null ? cached.getItem() : null) != null;
   }

   // Loads the articles from Zendesk sorted by name; loaded results are stored in the prefs cache.
   private Observable<List<ArticleEntity>> loadZendeskArticles() {
      Single<List<FlatArticle>> request = this.zendesk.fetchArticles();
      // Maps lazily over a sequence, sorts by name with ArticleComparator, then collects into a
      // list; the Single becomes an Observable of one list.
      Observable<List<ArticleEntity>> articles = request.map(list ->
            kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.sortedWith(kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(list), new ArticleMapper(this)), new ArticleComparator<>()))).toObservable();
      // The cached value is read once, when this stream is built, not at subscription; the lambda
      // stores each loaded list and returns Unit as the Kotlin function type requires.
      return CacheExtensionsKt.emitWithCache(articles, this.prefs.zendeskArticles(), it -> {
         getPrefs().zendeskArticles(it);
         return kotlin.Unit.INSTANCE;
      });
   }

   private Observable<List<ArticleEntity>> articleStream() {
      // BUFFER queues prefs emissions when the subscriber falls behind instead of dropping them.
      return Observable.create(this::subscribeToPrefs, Emitter.BackpressureMode.BUFFER);
   }

   public final Observable<Resource<List<ArticleEntity>>> observeArticles() {
      // distinct suppresses any Resource equal to one emitted earlier in the stream, not only the
      // previous one.
      return ResultExtensionsKt.toResult(this.loadZendeskArticles()).distinct();
   }

   public final Observable<Resource<Set<SearchItem>>> searchArticles(String query) {
      Observable<List<ArticleEntity>> articles = this.articleStream();
      Observable<Set<SearchItem>> matches = articles.map(list -> this.converter.search(query, list));
      Observable<Resource<Set<SearchItem>>> results = ResultExtensionsKt.toResult(matches);
      // distinctUntilChanged drops only consecutive equal results, such as a double emission of
      // the same cached list.
      return results.distinctUntilChanged();
   }

   /**
    * Static bridge through which ArticleMapper reaches the private toArticle.
    */
   public static final ArticleEntity mapArticle(ZendeskArticleCache cache, FlatArticle article) {
      return cache.toArticle(article);
   }

   private static final class DefaultsMarker {
      private DefaultsMarker() {
      }
   }
}
