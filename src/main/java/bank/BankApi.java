package bank;

import java.util.List;

import api.ProvinceApi.ProvinceRef;

import app.bankaccount.BankAccountFields;
import app.bankaccount.BankAccountFieldsFull;
import app.bankaccount.BankAccountRequest;
import app.bankaccount.FullBankAccountRequest;
import app.bankaccount.HolderType;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import rx.Completable;
import rx.Observable;

/**
 * The user's bank account, in its basic form (bank, holder, number) and in its full form with
 * the holder's details, plus the lists the full form chooses from.
 */
public interface BankApi {

    /**
     * Answers 404 while no account is saved; callers pass that through ignoreNotFound.
     */
    @GET("me/bank_account")
    Observable<BankAccountFields> getBankAccount();

    @PUT("me/bank_account")
    Completable submitBankAccount(@Body BankAccountRequest request);

    @GET("me/bank_account/full")
    Observable<BankAccountFieldsFull> getFullBankAccount();

    @PUT("me/bank_account/full")
    Completable submitFullBankAccount(@Body FullBankAccountRequest request);

    @GET("utils/holder_types/all")
    Observable<List<HolderType>> getHolderTypes();

    @GET("geo/provinces/all?sort=name&sort_type=asc")
    Observable<List<ProvinceRef>> getProvinces();
}
