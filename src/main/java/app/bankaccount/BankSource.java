package app.bankaccount;

import java.util.List;

import app.model.Bank;

import rx.Observable;

/**
 * Where the bank forms get the list of banks to choose from.
 */
public interface BankSource {
    Observable<List<Bank>> getBanks();
}
