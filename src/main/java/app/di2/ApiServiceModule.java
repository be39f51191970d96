package app.di2;

import bank.BankApi;
import bank.DataSource;
import bonus.BonusApi;
import app.bonus.VideoAdsApi;
import cashback.ActivationApi;
import cashback.AnnouncementsApi;
import cashback.NotificationsApi;
import app.json.CashoutApi;
import config.ConfigsWrapper;
import app.coupon.CouponApi;
import app.features.CashbackApi;
import ln.t_2;
import api.BalanceApi;
import api.ProvinceApi;
import app.receipt.ReceiptApi;
import app.nortera.PanelApi;
import scan.ScanService;
import survey.SurveyApi;
import app.user.data.UserApi;

/**
 * Each provide method passes one API interface class to retrofit.b and returns the result. Method
 * names do not follow the returned types. For example, provideWalletApi returns BankApi and
 * provideTokenApi returns BalanceApi.
 */
public class ApiServiceModule {

    BankApi provideWalletApi(t_2 retrofit) {
        return retrofit.b(BankApi.class);
    }

    BonusApi provideCacheApi(t_2 retrofit) {
        return retrofit.b(BonusApi.class);
    }

    SurveyApi provideChartApi(t_2 retrofit) {
        return retrofit.b(SurveyApi.class);
    }

    ScanService provideAlertApi(t_2 retrofit) {
        return retrofit.b(ScanService.class);
    }

    PanelApi provideTickerApi(t_2 retrofit) {
        return retrofit.b(PanelApi.class);
    }

    ReceiptApi provideNotifyApi(t_2 retrofit) {
        return retrofit.b(ReceiptApi.class);
    }

    BalanceApi provideTokenApi(t_2 retrofit) {
        return retrofit.b(BalanceApi.class);
    }

    ProvinceApi provideExchangeApi(t_2 retrofit) {
        return retrofit.b(ProvinceApi.class);
    }

    CouponApi provideHistoryApi(t_2 retrofit) {
        return retrofit.b(CouponApi.class);
    }

    UserApi provideUserApi(t_2 retrofit) {
        return retrofit.b(UserApi.class);
    }

    VideoAdsApi provideReportApi(t_2 retrofit) {
        return retrofit.b(VideoAdsApi.class);
    }

    NotificationsApi provideOrderApi(t_2 retrofit) {
        return retrofit.b(NotificationsApi.class);
    }

    CashoutApi provideBalanceApi(t_2 retrofit) {
        return retrofit.b(CashoutApi.class);
    }

    CashbackApi provideSocketApi(t_2 retrofit) {
        return retrofit.b(CashbackApi.class);
    }

    AnnouncementsApi provideSettingsApi(t_2 retrofit) {
        return retrofit.b(AnnouncementsApi.class);
    }

    ActivationApi provideAccountApi(t_2 retrofit) {
        return retrofit.b(ActivationApi.class);
    }

    ConfigsWrapper provideRatesApi(t_2 retrofit) {
        return retrofit.b(ConfigsWrapper.class);
    }

    // Copies the given client, pointed at another endpoint
    t_2 provideScopedRetrofit(String endpoint, t_2 retrofit) {
        return retrofit.d()
            .c(endpoint)
            .e();
    }

    /**
     * This is a bound method reference, so api is evaluated here. A null api throws
     * NullPointerException at this point, and each DataSource call goes to getBanks on that same
     * api.
     */
    DataSource provideSignerApi(CashbackApi api) {
        return api::getBanks;
    }
}
