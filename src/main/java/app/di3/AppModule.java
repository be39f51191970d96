package app.di3;

import android.content.Context;

import app.features.FeatureType;
import app.features.FeatureTypeDeserializer;
import app.json.GsonAdapterFactory;
import app.model.AuthToken;
import app.receipt.CategoryDeserializer;
import app.receipt.MerchantCategory;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.RaterPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.serialization.GsonSerializer;

import location.LocationStore;

import navigation.Navigator;

import survey.SurveyApi;

import app.version.VersionProvider;

/**
 * App-wide objects. The preference files come from Esperandro, whose serializer is the app's Gson.
 */
public class AppModule {

    /**
     * Gson with every adapter of the project: the app.json models, the other model adapters, the
     * category and feature-type deserializers, the poll elements and questions read as the
     * subclass their "type" names, and a question's step read as the detail the step screens cast to.
     */
    public Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(GsonAdapterFactory.create())
                .registerTypeAdapterFactory(new ModelTypeAdapterFactory())
                .registerTypeAdapterFactory(new TypeKeyedAdapterFactory<>(SurveyApi.Element.class)
                        .with("image", SurveyApi.ImageElement.class)
                        .with("video", SurveyApi.VideoElement.class)
                        .with("question", SurveyApi.QuestionElement.class)
                        .with("website", SurveyApi.WebsiteElement.class)
                        .with("external_link", SurveyApi.UrlElement.class)
                        .with("location", SurveyApi.ZipcodeInputElement.class)
                        .with("shoot", SurveyApi.PhotoElement.class)
                        .with("instructions", SurveyApi.InstructionsElement.class)
                        .with("zipcode", SurveyApi.ZipcodeElement.class))
                .registerTypeAdapterFactory(new TypeKeyedAdapterFactory<>(SurveyApi.Question.class)
                        .with("choice", SurveyApi.MultipleChoiceQuestion.class)
                        .with("rate", SurveyApi.RankQuestion.class)
                        .with("order", SurveyApi.OrderQuestion.class)
                        .with("text", SurveyApi.TextQuestion.class)
                        .with("scale", SurveyApi.ChoiceQuestion.class)
                        .with("date", SurveyApi.CaptionQuestion.class)
                        .with("number", SurveyApi.RangeQuestion.class))
                .registerTypeAdapterFactory(new TypeKeyedAdapterFactory<>(SurveyApi.PollStep.class, "element_type")
                        .with("question", SurveyApi.PollStepDetail.class))
                .registerTypeAdapter(MerchantCategory.class, new CategoryDeserializer())
                .registerTypeAdapter(FeatureType.class, new FeatureTypeDeserializer())
                .create();
    }

    AppPrefs provideAppPrefs(Context context, Gson gson) {
        // Every preference file stores its objects through Esperandro's one serializer.
        Esperandro.setSerializer(new GsonSerializer(gson));
        return Esperandro.getPreferences(AppPrefs.class, context);
    }

    UserPrefs provideUserPrefs(Context context) {
        return Esperandro.getPreferences(UserPrefs.class, context);
    }

    RaterPrefs provideRaterPrefs(Context context) {
        return Esperandro.getPreferences(RaterPrefs.class, context);
    }

    /**
     * The keys the user preference file holds at the time of the call.
     */
    String[] provideCashbackKeys(UserPrefs prefs) {
        return prefs.get().getAll().keySet().toArray(new String[0]);
    }

    /**
     * Null while nobody is logged in.
     */
    AuthToken provideAuthToken(UserPrefs prefs) {
        return prefs.security();
    }

    VersionProvider provideVersionProvider() {
        return new VersionProvider();
    }

    LocationStore provideLocationStore() {
        return new LocationStore();
    }

    Navigator provideNavigator(Context context) {
        return new Navigator();
    }
}
