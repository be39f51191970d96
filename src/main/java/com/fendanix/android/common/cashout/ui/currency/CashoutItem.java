/*
 * Models the rows of the cashout currency list. Each subclass passes a fixed layout id as its
 * TypedItem type, and the adapter uses that type to choose a holder and a layout. BalanceItem
 * carries a balance, CurrencyItem carries a currency model, and EmptyItem carries nothing.
 */
package com.fendanix.android.common.cashout.ui.currency;

import api.BalanceApi;
import res.DataBindingIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.recycler.TypedItem;

public abstract class CashoutItem extends TypedItem
{


	/**
	 * The only constructor that reaches TypedItem; outside code reaches it through the public
	 * constructor below.
	 */
	private CashoutItem(int type)
	{
	    super(type);
	}

	/**
	 * The marker is ignored; each subclass passes null.
	 */
	public CashoutItem(int type, DefaultConstructorMarker marker)
	{
		this(type);
	}
	
   /**
    * Displayed by BalanceHolder.
    */
   public static final class BalanceItem extends CashoutItem {
	      private final BalanceApi.Balance balance;

	      public final BalanceApi.Balance getBalance() {
	         return this.balance;
	      }

	      public BalanceItem(BalanceApi.Balance balance) {
	         super(DataBindingIds.cashout_balance_item, (DefaultConstructorMarker)null);
	         this.balance = balance;
	      }
	   }

	   /**
	    * Displayed by CurrencyHolder, which reads the currency, balance and amount from its model.
	    */
	   public static final class CurrencyItem extends CashoutItem {
	      private final app.cashout.currencies.CurrencyItem model;

	      public final app.cashout.currencies.CurrencyItem getModel() {
	         return this.model;
	      }

	      public CurrencyItem(app.cashout.currencies.CurrencyItem model) {
	         super(DataBindingIds.cashout_currency_item, (DefaultConstructorMarker)null);
	         this.model = model;
	      }
	   }

	   public static final class EmptyItem extends CashoutItem {
	      public EmptyItem() {
	         super(DataBindingIds.cashout_empty_item, (DefaultConstructorMarker)null);
	      }
	   }

}
