/*
 * Retrofit declarations of the backend calls: features through a Kotlin suspend-style
 * Continuation, banks and telcos pre-sorted by name ascending through fixed query strings, and
 * currencies as an unparsed raw body.
 */
package app.features;

import app.model.Bank;

import model.IdName;

import java.util.List;

import okhttp3.ResponseBody;

public interface CashbackApi {

    @retrofit2.http.GET("features")
    Object getFeatures(kotlin.coroutines.Continuation<? super List<Feature>> continuation);

    @retrofit2.http.GET("utils/banks/all?sort=name&sort_type=asc")
    rx.Observable<List<Bank>> getBanks();

    @retrofit2.http.GET("utils/telcos/all?sort=name&sort_type=asc")
    rx.Observable<List<IdName>> getTelcos();

    @retrofit2.http.GET("utils/currencies/all")
    rx.Observable<ResponseBody> currencies();

}
