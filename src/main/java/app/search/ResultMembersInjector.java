/*
 * Fills a CashoutSearchFragment's view model factory and CashoutRepository fields from two
 * providers. injectMembers requests one value from each provider per call and passes it to the
 * matching static setter, factory first.
 */
package app.search;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import app.json.CashoutRepository;

import dagger.MembersInjector;

/**
 * Static setters that write straight into the fragment's fields.
 */
public final class ResultMembersInjector implements MembersInjector<CashoutSearchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<CashoutRepository> repositoryProvider;

  public ResultMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<CashoutRepository> repositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CashoutSearchFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns directly, so the fragment's field must be visible from this package; a null value is
   * stored as is.
   */
  public static void injectViewModelFactory(CashoutSearchFragment fragment, ViewModelProvider.Factory factory) {
    fragment.factory = factory;
  }

  public static void injectRepository(CashoutSearchFragment fragment, CashoutRepository repository) {
    fragment.repository = repository;
  }
}
