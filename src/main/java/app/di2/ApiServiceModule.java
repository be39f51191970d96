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
 * Each provide method passes one API interface class to retrofit.create and returns the result. Method
 * names do not follow the returned types. For example, provideWalletApi returns BankApi and
 * provideTokenApi returns BalanceApi.
 */
public class ApiServiceModule {

    BankApi provideWalletApi(Retrofit retrofit) {
        return retrofit.create(BankApi.class);
    }

    BonusApi provideCacheApi(Retrofit retrofit) {
        return retrofit.create(BonusApi.class);
    }

    SurveyApi provideChartApi(Retrofit retrofit) {
        return retrofit.create(SurveyApi.class);
    }

    NortetroService provideAlertApi(Retrofit retrofit) {
        return retrofit.create(NortetroService.class);
    }

    PanelApi provideTickerApi(Retrofit retrofit) {
        return retrofit.create(PanelApi.class);
    }

    ReceiptApi provideNotifyApi(Retrofit retrofit) {
        return retrofit.create(ReceiptApi.class);
    }

    BalanceApi provideTokenApi(Retrofit retrofit) {
        return retrofit.create(BalanceApi.class);
    }

    ProvinceApi provideExchangeApi(Retrofit retrofit) {
        return retrofit.create(ProvinceApi.class);
    }

    CouponApi provideHistoryApi(Retrofit retrofit) {
        return retrofit.create(CouponApi.class);
    }

    UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    VideoAdsApi provideReportApi(Retrofit retrofit) {
        return retrofit.create(VideoAdsApi.class);
    }

    NotificationsApi provideOrderApi(Retrofit retrofit) {
        return retrofit.create(NotificationsApi.class);
    }

    CashoutApi provideBalanceApi(Retrofit retrofit) {
        return retrofit.create(CashoutApi.class);
    }

    CashbackApi provideSocketApi(Retrofit retrofit) {
        return retrofit.create(CashbackApi.class);
    }

    AnnouncementsApi provideSettingsApi(Retrofit retrofit) {
        return retrofit.create(AnnouncementsApi.class);
    }

    ActivationApi provideAccountApi(Retrofit retrofit) {
        return retrofit.create(ActivationApi.class);
    }

    ConfigsWrapper provideRatesApi(Retrofit retrofit) {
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
    BankSource provideSignerApi(CashbackApi api) {
        return api::getBanks;
    }
}
