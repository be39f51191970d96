/*
 * Sends poll answers to SurveyApi as commits and, once a commit completes, copies the same answer
 * into the optional AnswerSink keyed by the element's code. Each answer method builds form extras,
 * calls commitElementWithExtras and attaches a doOnCompleted hook. A failed request therefore
 * records nothing locally, and nothing is sent until the caller subscribes. Image answers are
 * uploaded one by one before a plain commit. A separate counter in the default SharedPreferences
 * decides whether the shoot intro is still shown.
 */
package survey;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import app.helpers.ImagePartFactory;
import app.poll.ui.BaseSurveyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import rx.Observable;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class SurveyRepository {
    public static final Companion Companion = new Companion();
    /**
     * Preference key for the number of times the shoot intro has been counted.
     */
    final static String SHOOT_INTRO_KEY = "shoot_intro_key";
    private final SurveyApi api;
    private final AnswerSink sink;
    private final SharedPreferences preferences;

    public SurveyRepository(
            Context context,
            SurveyApi surveyApi,
            AnswerSink sink
    ) {
        this.api = surveyApi;
        this.sink = sink;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Sends one free-text answer under the given form key; the sink gets the answer keyed by the
     * element's code, not by that form key.
     */
    public Observable<SurveyApi.Poll> answerText(BaseSurveyFragment.PollArgs info, String key, String answer) {

        var observable = api.commitElementWithExtras(
                info.pollId,
                info.element.id,
                MapsKt.mapOf(TuplesKt.to(key, answer))
        );

        // Runs only after a successful completion; when sink is null only the server is updated.
        return observable.doOnCompleted(() -> {
            String qid = info.element.code;
            if (sink != null) {
                sink.putString(qid, answer);
            }
        });
    }

    /**
     * Options are sent by id and stored by code; an empty list sends no option fields and still
     * stores an empty array.
     */
    public Observable<SurveyApi.Poll> answerOptions(BaseSurveyFragment.PollArgs info, List<? extends SurveyApi.Option> options) {

        // LinkedHashMap keeps the index order, so ids 11 and 42 become extra[options][0]=11 and
        // then extra[options][1]=42.
        Map<String, String> extras = new LinkedHashMap<>();
        for (int i = 0, n = options.size(); i < n; i++) {
            extras.put("extra[options][" + i + "]", String.valueOf(options.get(i).id));
        }

        var observable = api.commitElementWithExtras(
                info.pollId,
                info.element.id,
                extras
        );

        return observable.doOnCompleted(() -> {
            if (sink == null) return;
            String qid = info.element.code;
            // A single pick is stored as a plain string, and several are stored as an array of
            // codes in list order.
            if (options.size() == 1) {
                sink.putString(qid, CollectionsKt.first(options).code);
            } else {
                ArrayList<String> codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                for (SurveyApi.Option a: options) {
                    codes.add(a.code);
                }
                sink.putStringArray(qid, codes.toArray(new String[0]));
            }
        });
    }

    static public final class Location2 {
        private final String province;
        private final String city;
        private final String zipcode;

        public Location2(String province, String city, String zip) {
            this.province = province;
            this.city = city;
            this.zipcode = zip;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getZipcode() {
            return zipcode;
        }
    }

    /**
     * Sends the three location parts as nested extra fields and stores them under suffixed keys:
     * code Q7 gives Q7.province, Q7.city and Q7.zipcode.
     */
    public Observable<SurveyApi.Poll> answerLocation(BaseSurveyFragment.PollArgs info, Location2 li) {
        Map<String, String> extras = MapsKt.mapOf(
                TuplesKt.to("extra[location][province]", li.getProvince()),
                TuplesKt.to("extra[location][city]", li.getCity()),
                TuplesKt.to("extra[location][zipcode]", li.getZipcode())
        );

        Observable<SurveyApi.Poll> observable = api.commitElementWithExtras(
                info.pollId,
                info.element.id,
                extras
        );

        return observable.doOnCompleted(() -> {
            String qid = info.element.code;
            if (sink != null) {
                sink.putString(qid + ".province", li.getProvince());
                sink.putString(qid + ".city", li.getCity());
                sink.putString(qid + ".zipcode", li.getZipcode());
            }
        });

    }

    /**
     * Turns each Uri into a multipart part, then uploads the parts one at a time; toList waits for
     * every upload before the single commit.
     */
    public Observable<SurveyApi.Poll> uploadImages(
            Context context,
            BaseSurveyFragment.PollArgs info,
            Iterable<? extends Uri> images
    ) {
        var parts = Observable
                .from(images)
                .flatMap(uri -> Observable
                        .fromCallable(() -> ImagePartFactory.INSTANCE.bitmapPartFromUri(context, uri))
                );

        var requests = parts
                .concatMap(part -> api.uploadElementImage(info.pollId, info.element.id, part))
                .toList();

        // An empty images iterable still commits, while any failed part or upload ends the chain
        // with an error before the commit.
        return requests.flatMap(responses -> api.commitElement(info.pollId, info.element.id));
    }


    private int getShootIntroCount() {
        return preferences.getInt(SHOOT_INTRO_KEY, 0);
    }

    /**
     * Commits the current element with no extras.
     */
    public Observable<SurveyApi.Poll> commitPoll2(BaseSurveyFragment.PollArgs info) {
        return api.commitElement(info.pollId, info.element.id);
    }

    public Observable<SurveyApi.Poll> commitPollWithExtras(BaseSurveyFragment.PollArgs info, Map<String, String> extra) {
        return api.commitElementWithExtras(info.pollId, info.element.id, extra);
    }

    /**
     * Reads the stored count and writes it back plus one; apply saves it in the background.
     */
    public void incrementShootIntroCount() {
        preferences.edit().putInt(SHOOT_INTRO_KEY, getShootIntroCount() + 1).apply();
    }

    /**
     * True while the count is 0 or 1, so two increments stop the intro from showing.
     */
    public boolean shouldShowShootIntro() {
        return getShootIntroCount() < 2;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
