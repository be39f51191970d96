package app.di2;

import bank.BankApi;
import app.bankaccount.BankSource;
import app.bonus.BonusApi;
import app.bonus.VideoAdsApi;
import cashback.ActivationApi;
import cashback.AnnouncementsApi;
import cashback.NotificationsApi;
import app.json.CashoutApi;
import config.ConfigsWrapper;
import app.coupon.CouponApi;
import app.features.CashbackApi;
import retrofit2.Retrofit;
import api.BalanceApi;
import api.ProvinceApi;
import app.receipt.ReceiptApi;
import app.nortera.PanelApi;
import app.nortetro.api.NortetroService;
import survey.SurveyApi;
import app.user.data.UserApi;

/**
 * Each provide method passes one API interface class to retrofit.create and returns the result. For
 * example, provideBankApi returns BankApi and provideBalanceApi returns BalanceApi.
 */
public class ApiServiceModule {

    BankApi provideBankApi(Retrofit retrofit) {
        return retrofit.create(BankApi.class);
    }

    BonusApi provideBonusApi(Retrofit retrofit) {
        return retrofit.create(BonusApi.class);
    }

    SurveyApi provideSurveyApi(Retrofit retrofit) {
        return retrofit.create(SurveyApi.class);
    }

    NortetroService provideNortetroService(Retrofit retrofit) {
        return retrofit.create(NortetroService.class);
    }

    PanelApi providePanelApi(Retrofit retrofit) {
        return retrofit.create(PanelApi.class);
    }

    ReceiptApi provideReceiptApi(Retrofit retrofit) {
        return retrofit.create(ReceiptApi.class);
    }

    BalanceApi provideBalanceApi(Retrofit retrofit) {
        return retrofit.create(BalanceApi.class);
    }

    ProvinceApi provideProvinceApi(Retrofit retrofit) {
        return retrofit.create(ProvinceApi.class);
    }

    CouponApi provideCouponApi(Retrofit retrofit) {
        return retrofit.create(CouponApi.class);
    }

    UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    VideoAdsApi provideVideoAdsApi(Retrofit retrofit) {
        return retrofit.create(VideoAdsApi.class);
    }

    NotificationsApi provideNotificationsApi(Retrofit retrofit) {
        return retrofit.create(NotificationsApi.class);
    }

    CashoutApi provideCashoutApi(Retrofit retrofit) {
        return retrofit.create(CashoutApi.class);
    }

    CashbackApi provideCashbackApi(Retrofit retrofit) {
        return retrofit.create(CashbackApi.class);
    }

    AnnouncementsApi provideAnnouncementsApi(Retrofit retrofit) {
        return retrofit.create(AnnouncementsApi.class);
    }

    ActivationApi provideActivationApi(Retrofit retrofit) {
        return retrofit.create(ActivationApi.class);
    }

    ConfigsWrapper provideConfigsWrapper(Retrofit retrofit) {
        return retrofit.create(ConfigsWrapper.class);
    }

    // Copies the given client, pointed at another endpoint
    Retrofit provideScopedRetrofit(String endpoint, Retrofit retrofit) {
        return retrofit.newBuilder()
            .baseUrl(endpoint)
            .build();
    }

    /**
     * This is a bound method reference, so api is evaluated here. A null api throws
     * NullPointerException at this point, and each BankSource call goes to getBanks on that same
     * api.
     */
    BankSource provideBankSource(CashbackApi api) {
        return api::getBanks;
    }
}
