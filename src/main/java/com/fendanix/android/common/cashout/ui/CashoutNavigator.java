/*
 * Defines the hooks the cashout screens call to get streams, a title, the currency and the
 * balance, to launch screens and to show a dialog or an error. Subclasses must supply the abstract
 * members. onFieldsChanged and checkContext do nothing by default, and isSkippable returns false.
 * openCashout is the only default that acts.
 */
package com.fendanix.android.common.cashout.ui;

import android.app.Activity;
import android.content.Context;

import api.BalanceApi;
import app.balance.BalanceModel;
import app.model.Currency;
import app.model.Email;
import app.model.Phone;
import app.json.FieldType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

import rx.Observable;
import rx.Single;

public abstract class CashoutNavigator 
{
	
	public abstract Observable<Phone> getActions();
	
	public abstract String getTitle();
	
	public abstract Single<Function0<Unit>> fetchBalance(Activity activity, long id);
	
	public abstract Observable<Email> getEvents();
	
	public abstract void launchCashoutFlow(Activity activity,int requestCode);
	
	public abstract void launchHistory(Activity activity,int requestCode);
	
	public abstract void launchDetail(Activity activity,int requestCode);
	
	public abstract Currency getCurrency();
	
	public abstract void showDialog(androidx.appcompat.app.AppCompatActivity activity);
	
	public abstract void showError(Context context);
	
	public void onFieldsChanged(Set<? extends FieldType> fields, double amount)
	{
	}
	
	public void checkContext(Context context)
	{
	}
	
	public boolean isSkippable()
	{
		return false;
	}
	
	/**
	 * Wraps the currency and the balance's value in a BalanceModel and hands it to
	 * CashoutActivity's starter with the given context.
	 */
	public void openCashout(Context context,Currency currency,BalanceApi.Balance balance)
	{
		BalanceModel model=new BalanceModel(currency, balance.getValue());
		// mask 4 leaves the third argument at its default value
		CashoutActivity.Starter.start(context, model, null);
	}
	
}
