/*
 * Fills the three dependency fields of a RankingsActivity for Dagger. injectMembers draws one
 * object from each provider per call and hands it to the matching static setter, which writes
 * straight into the activity's field. Those fields must therefore stay visible from this package.
 * The static setters can also be called on their own to set a single field.
 */
package com.fendanix.android.ui.dashboard.reward;

import javax.inject.Provider;

import app.nortera.PanelRepository;

import app.user.data.UserRepository;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

/**
 * Holds providers rather than instances, so each injectMembers call gets whatever its provider
 * yields at that moment.
 */
public final class RankingsActivityInjector implements dagger.MembersInjector<RankingsActivity> {
  private final Provider<PanelRepository> routerProvider;
  private final Provider<UserRepository> sessionProvider;
  private final Provider<DemographicsHelper> demographicsProvider;

  public RankingsActivityInjector(Provider<PanelRepository> routerProvider, Provider<UserRepository> sessionProvider, Provider<DemographicsHelper> demographicsProvider) {
    this.routerProvider = routerProvider;
    this.sessionProvider = sessionProvider;
    this.demographicsProvider = demographicsProvider;
  }

  @Override
  public void injectMembers(RankingsActivity instance) {
    injectRankingsRepository(instance, routerProvider.get());
    injectUserRepository(instance, sessionProvider.get());
    injectSurveyProfile(instance, demographicsProvider.get());
  }

  public static void injectRankingsRepository(RankingsActivity instance, PanelRepository rankingsRepository) {
    instance.rankingsRepository = rankingsRepository;
  }

  public static void injectUserRepository(RankingsActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSurveyProfile(RankingsActivity instance,
      DemographicsHelper surveyProfile) {
    instance.surveyProfile = surveyProfile;
  }
}
