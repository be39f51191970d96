/*
 * Holds two LiveData streams for the help-center screen and fills them from Rx pipelines.
 * loadCategories subscribes to the article cache and forwards every Resource it emits unchanged
 * into categories. search fetches Zendesk categories, turns each one into a Category2 through
 * CategoryListMapper, wraps the list with CategoryListWrapper and posts it to searchResults as a
 * success notification, or posts an error notification if any stage fails. Every subscription is
 * registered with addDisposable from the RxViewModel base.
 */
package app.helpcenter;

import androidx.lifecycle.MutableLiveData;

import app.inject.ZendeskArticleCache;
import app.result.Resource;
import app.support.zendesk.ZendeskHelpService;
import app.ui.base.RxViewModel;
import app.util.RxExtensionsKt;

import entity.ArticleEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

public final class SearchViewModel extends RxViewModel {
    private final ZendeskHelpService zendesk;
    private final ZendeskArticleCache searchRepository;
    /**
     * Receives CategoryList results from search, wrapped as either a success or an error
     * notification.
     */
    private final MutableLiveData<Resource<CategoryList>> searchResults;
    /**
     * Receives each Resource holding a list of ArticleEntity from the article cache, passed
     * through as emitted.
     */
    private final MutableLiveData<Resource<List<ArticleEntity>>> categories;

    /**
     * Each call adds another subscription, so calling it twice leaves two subscriptions that both
     * write to categories.
     */
    public final void loadCategories() {
        rx.Observable observable = RxExtensionsKt.applyIoScheduling(this.searchRepository.observeArticles());
      final class CategoriesObserver extends Lambda implements Function1 {
         CategoriesObserver() {
            super(1);
         }

         /**
          * setValue is only allowed on the main thread, so the scheduled observable has to deliver
          * its items there.
          */
         public final void setCategories(Resource<List<ArticleEntity>> resource) {
                SearchViewModel.this.getCategories().setValue(resource);
         }

         @Override
         public Object invoke(Object value) {
            setCategories((Resource)value);
            return Unit.INSTANCE;
         }
      }

      final Function1 onNext = new CategoriesObserver();
        // Only an onNext callback is given, so an error from the cache is never routed into
        // categories.
        rx.Subscription subscription = observable.subscribe(o -> {
           callFunction(onNext, o);
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        this.addDisposable(subscription);
    }

    /**
     * Each call subscribes again, so when calls overlap their results reach searchResults in
     * whatever order they finish.
     */
    public final void search() {
        rx.Observable source = zendesk.fetchCategories().toObservable();
        Function1 categoryMapper = CategoryListMapper.INSTANCE;
        // fetchCategories yields one List of Category; flatMap replaces it with the Observable
        // from CategoryListMapper, and that Observable's single List of Category2 moves
        // downstream.
        source = source.flatMap(o -> flatMapSource(categoryMapper, o));
        Function1 listWrapper = CategoryListWrapper.INSTANCE;
        // The List of Category2 becomes a CategoryList, the item type the observer below expects.
        source = source.map(o -> mapToResult(listWrapper, o));
        Intrinsics.checkNotNullExpressionValue(source, "map(...)");
        rx.Observable scheduled = RxExtensionsKt.applyIoScheduling(source);
      final class SearchResultsObserver extends Lambda implements Function1 {
         SearchResultsObserver() {
            super(1);
         }

         public final void setSearchResults(CategoryList categoryList) {
            MutableLiveData<Resource<CategoryList>> results = SearchViewModel.this.getSearchResults();
            Intrinsics.checkNotNull(categoryList);
            results.setValue(new Resource.SuccessNotification<>(categoryList));
         }

         @Override
         public Object invoke(Object value) {
            setSearchResults((CategoryList)value);
            return Unit.INSTANCE;
         }
      }

      final Function1 onNext = new SearchResultsObserver();
        final SearchViewModel self = this;
        // The second callback receives errors from any stage, including a null name or id rejected
        // in CategoryItemMapper, and turns them into an ErrorNotification.
        rx.Subscription subscription = scheduled.subscribe(o -> consume(onNext, o), (rx.functions.Action1<Throwable>) (t -> postError(self, t)));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        this.addDisposable(subscription);
    }

    /**
     * These static helpers adapt Kotlin Function1 objects to the Rx lambdas above; the check only
     * rejects a null function, and the casts assume each function returns the stated type.
     */
    private static final void callFunction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final rx.Observable flatMapSource(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (rx.Observable) function.invoke(value);
    }

    private static final CategoryList mapToResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CategoryList) function.invoke(value);
    }

    private static final void consume(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Reads searchResults directly through the view model it is passed, so errors land in the same
     * LiveData as successes.
     */
    private static final void postError(SearchViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<Resource<CategoryList>> results = viewModel.searchResults;
        Intrinsics.checkNotNull(error);
        results.setValue(new Resource.ErrorNotification<>(error));
    }

    public final MutableLiveData<Resource<List<ArticleEntity>>> getCategories() {
        return this.categories;
    }

    public final MutableLiveData<Resource<CategoryList>> getSearchResults() {
        return this.searchResults;
    }

    public SearchViewModel(ZendeskHelpService zendesk, ZendeskArticleCache searchRepository) {
        super();
        Intrinsics.checkNotNullParameter(zendesk, "zendesk");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        this.zendesk = zendesk;
        this.searchRepository = searchRepository;
        this.searchResults = new MutableLiveData<>();
        this.categories = new MutableLiveData<>();
    }

    /**
     * Serializable value for one category; name is non-null and id is a primitive, so a missing id
     * has to be rejected before construction, as CategoryItemMapper does.
     */
    public static final class Category2 implements Serializable {
        private final String name;
        private final long id;

        public Category2(String name, long id) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * Keeps the list reference it is given, and getCategories returns that same list.
     */
    public static final class CategoryList {
        private final List<Category2> categories;

        public final List<Category2> getCategories() {
            return this.categories;
        }

        public CategoryList(List<Category2> categories) {
            Intrinsics.checkNotNullParameter(categories, "categories");
            this.categories = categories;
        }
    }
}
