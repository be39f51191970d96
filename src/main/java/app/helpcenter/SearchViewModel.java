package app.helpcenter;

import androidx.lifecycle.a0_2;

import app.inject.ZendeskArticleCache;
import app.result.Resource;
import app.support.zendesk.ZendeskHelpService;
import app.ui.base.RxViewModel;
import app.util.RxExtensionsKt;

import entity.ArticleEntity;

import gk.l_2;

import hk.m_2;
import hk.n_2;

import java.io.Serializable;
import java.util.List;

import tj.v_2;

/**
 * Holds two observable results. categories mirrors the cached article stream, and searchResults
 * holds the help-center category list or its error.
 */
public final class SearchViewModel extends RxViewModel {
    private final ZendeskHelpService zendesk;
    private final ZendeskArticleCache searchRepository;
    private final a0_2<Resource<CategoryList>> searchResults;
    private final a0_2<Resource<List<ArticleEntity>>> categories;

    public final void loadCategories() {
        // Every emitted Resource is passed to categories unchanged.
        tn.f_2 observable = RxExtensionsKt.applyIoScheduling(this.searchRepository.observeArticles());
      final class CategoriesObserver extends n_2 implements l_2 {
         CategoriesObserver() {
            super(1);
         }

         public final void setCategories(Resource<List<ArticleEntity>> resource) {
                SearchViewModel.this.getCategories().setValue(resource);
         }

         @Override
         public Object invoke(Object value) {
            setCategories((Resource)value);
            return v_2.a;
         }
      }

      final l_2 onNext = new CategoriesObserver();
        tn.m_2 subscription = observable.F0(o -> {
           callFunction(onNext, o);
        });
        m_2.e(subscription, "subscribe(...)");
        this.addDisposable(subscription);
    }

    /**
     * Fetched categories become Category2 items through CategoryListMapper, then one CategoryList
     * through CategoryListWrapper. Both success and failure end up in searchResults, and no
     * loading state is posted before the request.
     */
    public final void search() {
        tn.f_2 source = zendesk.fetchCategories().s();
        l_2 categoryMapper = (l_2) CategoryListMapper.INSTANCE;
        source = source.P(o -> flatMapSource(categoryMapper, o));
        l_2 listWrapper = (l_2) CategoryListWrapper.INSTANCE;
        source = source.f0(o -> mapToResult(listWrapper, o));
        m_2.e(source, "map(...)");
        tn.f_2 scheduled = RxExtensionsKt.applyIoScheduling(source);
      final class SearchResultsObserver extends n_2 implements l_2 {
         SearchResultsObserver() {
            super(1);
         }

         /**
          * Success always wraps the list as a SuccessNotification. Failures reach searchResults
          * only through postError.
          */
         public final void setSearchResults(CategoryList categoryList) {
            a0_2<Resource<CategoryList>> results = SearchViewModel.this.getSearchResults();
            m_2.c(categoryList);
            results.setValue(new Resource.SuccessNotification<>(categoryList));
         }

         @Override
         public Object invoke(Object value) {
            setSearchResults((CategoryList)value);
            return v_2.a;
         }
      }

      final l_2 onNext = new SearchResultsObserver();
        final SearchViewModel self = this;
        tn.m_2 subscription = scheduled.G0(o -> consume(onNext, o), (yn.b_2<Throwable>) (t -> postError(self, t)));
        m_2.e(subscription, "subscribe(...)");
        this.addDisposable(subscription);
    }

    /**
     * These adapters let function objects act as stream callbacks. Each cast must match what the
     * wrapped function returns.
     */
    private static final void callFunction(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        function.invoke(value);
    }

    private static final tn.f_2 flatMapSource(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        return (tn.f_2) function.invoke(value);
    }

    private static final CategoryList mapToResult(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        return (CategoryList) function.invoke(value);
    }

    private static final void consume(l_2 function, Object value) {
        m_2.f(function, "$tmp0");
        function.invoke(value);
    }

    private static final void postError(SearchViewModel viewModel, Throwable error) {
        m_2.f(viewModel, "this$0");
        a0_2<Resource<CategoryList>> results = viewModel.searchResults;
        m_2.c(error);
        results.setValue(new Resource.ErrorNotification<>(error));
    }

    public final a0_2<Resource<List<ArticleEntity>>> getCategories() {
        return this.categories;
    }

    public final a0_2<Resource<CategoryList>> getSearchResults() {
        return this.searchResults;
    }

    public SearchViewModel(ZendeskHelpService zendesk, ZendeskArticleCache searchRepository) {
        super();
        m_2.f(zendesk, "zendesk");
        m_2.f(searchRepository, "searchRepository");
        this.zendesk = zendesk;
        this.searchRepository = searchRepository;
        this.searchResults = new a0_2<>();
        this.categories = new a0_2<>();
    }

    /**
     * The name must not be null, and the id is kept as a primitive long.
     */
    public static final class Category2 implements Serializable {
        private final String name;
        private final long id;

        public Category2(String name, long id) {
            m_2.f(name, "name");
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

    public static final class CategoryList {
        private final List<Category2> categories;

        public final List<Category2> getCategories() {
            return this.categories;
        }

        public CategoryList(List<Category2> categories) {
            m_2.f(categories, "categories");
            this.categories = categories;
        }
    }
}
