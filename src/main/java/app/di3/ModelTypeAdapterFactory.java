/*
 * Lets the app's Gson use a hand-written adapter for each of fourteen model classes. It compares
 * the requested raw type against each class in turn and builds the matching adapter from the Gson
 * instance and the requested token. A null return means this factory declines, so Gson moves on to
 * the next registered factory or its own reflective adapter.
 */
package app.di3;

import api.BalanceAdapter;
import api.BalanceApi;
import api.BalanceResponseAdapter;
import api.ProvinceAdapter;
import api.ProvinceApi;
import api.ProvinceRefAdapter;

import app.coupon.Booking;
import app.coupon.BookingTypeAdapter;
import app.coupon.Chain;
import app.coupon.ChainTypeAdapter;
import app.coupon.Coupon;
import app.coupon.CouponTypeAdapter;
import app.coupon.ReservedCoupon;
import app.coupon.ReservedCouponTypeAdapter;
import app.features.Feature;
import app.features.FeatureAdapter;
import app.model.Email;
import app.model.EmailTypeAdapter;
import app.receipt.Merchant;
import app.receipt.MerchantTypeAdapter;
import app.receipt.ReceiptSummary;
import app.receipt.ReceiptSummaryTypeAdapter;
import app.receipt.TagTotal;
import app.receipt.TagTotalTypeAdapter;

import cashback.ActivationApi;
import cashback.RewardAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The project's model adapters outside app.json, each taking (Gson, TypeToken). Like
 * app.json.ModelAdapterFactory it matches the exact class only.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ModelTypeAdapterFactory implements TypeAdapterFactory {

    // Gson caches the adapter it gets for each type token, so this runs once for each type rather
    // than on every parse.
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Generic arguments are dropped here. For example, a List<Coupon> token has raw type List,
        // so it misses every branch below and Gson's collection adapter handles it. That adapter
        // then asks again for Coupon itself, which matches the first branch.
        Class<? super T> rawType = type.getRawType();
        if (rawType == Coupon.class) {
            // The raw TypeToken cast fits the adapter's constructor. The unchecked cast to
            // TypeAdapter<T> matches the token only because rawType is exactly Coupon in this
            // branch.
            return (TypeAdapter<T>) new CouponTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == Booking.class) {
            return (TypeAdapter<T>) new BookingTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == ReservedCoupon.class) {
            return (TypeAdapter<T>) new ReservedCouponTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == Chain.class) {
            return (TypeAdapter<T>) new ChainTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == BalanceApi.BalanceResponse.class) {
            return (TypeAdapter<T>) new BalanceResponseAdapter(gson, (TypeToken) type);
        }
        if (rawType == BalanceApi.Balance.class) {
            return (TypeAdapter<T>) new BalanceAdapter(gson, (TypeToken) type);
        }
        if (rawType == ProvinceApi.Province.class) {
            return (TypeAdapter<T>) new ProvinceAdapter(gson, (TypeToken) type);
        }
        if (rawType == ProvinceApi.ProvinceRef.class) {
            return (TypeAdapter<T>) new ProvinceRefAdapter(gson, (TypeToken) type);
        }
        // This is the only branch whose adapter is not named after the class it reads, so a search
        // for the response class name will not find RewardAdapter.
        if (rawType == ActivationApi.ActivationResponse.class) {
            return (TypeAdapter<T>) new RewardAdapter(gson, (TypeToken) type);
        }
        if (rawType == Email.class) {
            return (TypeAdapter<T>) new EmailTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == Feature.class) {
            return (TypeAdapter<T>) new FeatureAdapter(gson, (TypeToken) type);
        }
        if (rawType == Merchant.class) {
            return (TypeAdapter<T>) new MerchantTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == ReceiptSummary.class) {
            return (TypeAdapter<T>) new ReceiptSummaryTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == TagTotal.class) {
            return (TypeAdapter<T>) new TagTotalTypeAdapter(gson, (TypeToken) type);
        }
        // Any other class reaches here, including subclasses of the classes above, because each
        // branch uses ==. The next factory registered in AppModule, or Gson's built-in ones, then
        // handles it.
        return null;
    }
}
