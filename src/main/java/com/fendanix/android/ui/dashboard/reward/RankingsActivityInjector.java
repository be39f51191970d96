package com.fendanix.android.ui.dashboard.reward;

import app.nortera.PanelRepository;

import app.user.data.UserRepository;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

/**
 * Each method assigns its field directly, so these fields must stay at least package-private in
 * RankingsActivity.
 */
public final class RankingsActivityInjector implements dagger.MembersInjector<RankingsActivity> {
  public static void injectRouter(RankingsActivity instance, PanelRepository rankingsRepository) {
    instance.rankingsRepository = rankingsRepository;
  }

  public static void injectSession(RankingsActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDemographics(RankingsActivity instance,
      DemographicsHelper surveyProfile) {
    instance.surveyProfile = surveyProfile;
  }
}
