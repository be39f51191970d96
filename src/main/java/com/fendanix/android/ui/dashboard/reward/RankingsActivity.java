/*
 * Shows the user's progress across all ranks by combining the ranks list from PanelRepository with
 * the current User. Once both load, it builds a RankProgress summary and one TileItem per rank,
 * which feed the ring drawn by RanksView, and the steps counted up to the user's position become
 * the ring's animated progress. Whether the binding state is still null serves as the first-load
 * flag: it decides whether errors are shown or only logged, and whether the ring animates. The
 * button starts the demographics onboarding.
 */
package com.fendanix.android.ui.dashboard.reward;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.ui.base.BaseActivity;
import app.dashboard2.RankProgress;
import app.dashboard2.TileItem;
import app.databinding.RewardRanksBinding;
import entity.User;
import errors.DefaultErrorHandler;
import app.helpers.ToolbarController;
import androidx.transition.TransitionManager;
import app.log.Log2;
import app.result.Resource;
import app.nortera.PanelApi;
import app.nortera.PanelRepository;
import rx.Observable;
import app.user.data.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class RankingsActivity extends BaseActivity {

    private RewardRanksBinding binding;

    @Inject
    PanelRepository rankingsRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    DemographicsHelper surveyProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.presenterFor(this).inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.rankings_activity);
        binding.button.setOnClickListener(this::onButtonClick);

        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Subscribing here means the data is subscribed again each time the activity starts.
        subscribeData();
    }

    private void subscribeData() {
        // combineLatest emits a new pair whenever either source emits, once both have emitted at
        // least once, so an update to the user or to the ranks rebinds the whole screen.
        Observable.combineLatest(rankingsRepository.observeRanks(),
                userRepository.observeUser(),
                Pair::create)
                .compose(DefaultErrorHandler.errorTransformer())
                .compose(bindToLifecycle())
                .subscribe(this::handleResult,
                        this::handleError);

    }

    private void handleResult(Pair<Resource<List<PanelApi.RankInfo>>, Resource<User>> result) {
        // Nothing is bound unless both sides succeed; a side that is neither a success nor an
        // error leads to no action.
        if(result.first.isSuccess() && result.second.isSuccess()) {
            bindRankings(result.second.getData(), result.first.getData());
        } else {
            if(result.first.isError()) handleError(result.first.getError());
            if(result.second.isError()) handleError(result.second.getError());
        }
    }

    private void handleError(Throwable error) {
        // A null state means nothing has been bound yet, so the error is shown to the user; after
        // that the existing content stays and the error is only logged.
        if(binding.getState() == null) {
            DefaultErrorHandler.errorAction(this).call(error);
        } else {
            Log2.warnThrowable(error);
        }
    }

    private void bindRankings(User user, List<PanelApi.RankInfo> ranks) {
        Payload payload = buildPayload(user, ranks,
                !surveyProfile.isEssentialCompleted(),
                countBefore(ranks, user));

        ViewGroup root = (ViewGroup) binding.getRoot();
        TransitionManager.beginDelayedTransition(root, new androidx.transition.Fade()
                .setDuration(500));

        binding.ranksView.setItems(payload.items);
        binding.setRanks(payload.items);

        // Read before setState below makes the state non-null, so the ring animates only on the
        // first bind.
        boolean firstLoad = binding.getState() == null;

        binding.setState(payload.summary);

        if(firstLoad) binding.ranksView.animateProgress(payload.scrollPosition);
    }


    /**
     * Counts steps up to the user's position: the totalSteps of every rank before the user's rank
     * plus rankCurrentStep. For ranks of 3, 6 and 8 steps with the user on step 2 of the second
     * rank, the result is 3 + 2 = 5. If no rank matches, the sum of all steps is returned.
     */
    private int countBefore(List<PanelApi.RankInfo> ranks, User user) {
        int localPosition = 0;
        for(PanelApi.RankInfo rank : ranks) {
            if(rank.rankId == user.rank.rankId) {
                localPosition += user.rankCurrentStep;
                break;
            }
            localPosition += rank.totalSteps;
        }
        return localPosition;
    }


    private Payload buildPayload(User user, List<PanelApi.RankInfo> ranks, boolean essentialPending, int scrollPosition) {
        RankProgress userSummary = new RankProgress(this, user.rank,
                user.rankCurrentStep,
                ranks, essentialPending);

        // Maps each rank to a TileItem in list order and blocks for the result; Observable.from
        // over a list emits synchronously, so the list is ready on return.
        return (Payload) Observable.from(ranks).map(RankingsActivity::toRankItem)
                .toList().map(items -> createPayload(userSummary, scrollPosition, items))
                .toBlocking().first();
    }

    private static Payload createPayload(RankProgress summary, int scrollPosition, List<TileItem> items) {
        return new Payload(items, summary, scrollPosition);
    }

    private static TileItem toRankItem(PanelApi.RankInfo rank) {
        return new TileItem(rank.totalSteps,
                rank.colorCode,
                rank.name, rank.multiplier);
    }

    private void onButtonClick(View v) {
        surveyProfile.startOnboarding(this);
    }

    private static class Payload {

        final List<TileItem> items;
        final RankProgress summary;
        final int scrollPosition;

        Payload(List<TileItem> items, RankProgress summary, int scrollPosition) {
            this.items = items;
            this.summary = summary;
            this.scrollPosition = scrollPosition;
        }
    }
}
