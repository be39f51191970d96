package app.search;

import androidx.lifecycle.ViewModelProvider;

import app.json.CashoutRepository;

import oj.MembersInjector;

/**
 * Static setters that write straight into the fragment's fields. injectNavigator sets repository,
 * so go by the body, not the name.
 */
public final class ResultMembersInjector implements MembersInjector<CashoutSearchFragment> {

  public static void injectViewModelFactory(CashoutSearchFragment fragment, ViewModelProvider.Factory factory) {
    fragment.factory = factory;
  }

  public static void injectNavigator(CashoutSearchFragment fragment, CashoutRepository repository) {
    fragment.repository = repository;
  }
}
