/*
 * Adapts a list of CashoutItem rows into balance, currency and empty rows. onCreateViewHolder uses
 * the view type both to choose a holder class and as the layout to inflate. Each holder finds its
 * views once in its constructor and fills them in bind. Clicks go back to the CurrenciesView
 * passed to the constructor: the balance row's play button calls refresh, and a currency row's
 * cashout button calls showCurrency with that row's currency and balance.
 */
package com.fendanix.android.common.cashout.ui.currency;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import api.BalanceApi;
import app.cashout.currencies.CurrenciesView;
import app.cashout.currencies.CurrencyItem;
import res.DataBindingIds;
import res.StringIds;
import resources.ViewIds;
import app.model.Currency;
import app.model.Image;
import app.model.ImageDef;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.pricetext.PriceTextFormatter;
import ui.recycler.TypedAdapter;

public final class CashoutAdapter extends TypedAdapter<CashoutItem>
{

	private final CurrenciesView callback;
	
	@Override
	public TypedAdapter<CashoutItem>.BaseViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
	{
		  Function1<View, TypedAdapter<CashoutItem>.BaseViewHolder> builder;
		  // The three accepted types are the layout ids that the CashoutItem subclasses pass as
		  // their type; any other value throws IllegalStateException.
		  if (viewType != DataBindingIds.cashout_balance_item) {
			 if (viewType == DataBindingIds.cashout_empty_item) {
				builder = EmptyHolder::new;
			    } else {
				   if (viewType != DataBindingIds.cashout_currency_item) {
					  throw new IllegalStateException("Unknown item type");
				    }
				   builder = CurrencyHolder::new;
				}
			} else {
		      builder = BalanceHolder::new;
		    }
		  // The parent is passed so the inflated row can use its layout params; false leaves
		  // attaching the row to the list widget.
		  return builder.invoke(ViewExtensionsKt.inflate(parent, viewType,false));
	}
	
	public final CurrenciesView getCallback()
	{
		return this.callback;
	}
	
	public CashoutAdapter(CurrenciesView callback)
	{
	    super();
	    this.callback = callback;
	}

	/**
	 * Shows the user's balance: the currency name and the amount in the currency's colour, its
	 * icon, and a play button.
	 */
	final class BalanceHolder extends TypedAdapter<CashoutItem>.BaseViewHolder
	{
		
		  private final Button playButton;
		  private final TextView titleText;
		  private final TextView subtitleText;
	      private final ImageView icon;

	      public BalanceHolder(View view)
	      {
	         super(view);
	         this.playButton = (Button)view.findViewById(ViewIds.play);
	         this.titleText = (TextView)view.findViewById(ViewIds.title);
	         this.subtitleText = (TextView)view.findViewById(ViewIds.amount);
	         this.icon = (ImageView)view.findViewById(ViewIds.icon);
	      }
		
		@Override
		public void bind(CashoutItem item)
		{
			// The cast depends on onCreateViewHolder having built this holder for
			// cashout_balance_item, the type that only BalanceItem sets.
			BalanceApi.Balance balance = ((CashoutItem.BalanceItem)item).getBalance();
			Button play = this.playButton;
			// A new listener is set on every bind, so a recycled holder replaces the one set by
			// its previous row.
			ViewExtensionsKt.setOnSingleClickListener(play, new Function1() {
			
				@Override
				public Object invoke(Object view)
				{
					// The untyped invoke forwards to the typed overload below and returns Unit to
					// satisfy Function1.
					this.invoke((View)view);
					return Unit.INSTANCE;
				}
				
				public final void invoke(View it)
				{
					getCallback().refresh();
				}
			
			});
			this.titleText.setText(balance.getCurrencyInfo().name);
			this.titleText.setTextColor(balance.getCurrencyInfo().colorCode.value);
			this.subtitleText.setTextColor(balance.getCurrencyInfo().colorCode.value);
			// The amount is formatted with the balance's own currency info; the null and FALSE
			// arguments are passed unchanged to the formatter.
			PriceTextFormatter.setPriceWithDefaults(this.subtitleText, balance.getValue(), balance.getCurrencyInfo(), null, Boolean.FALSE);

			Picasso picasso = Picasso.get();
			Image image = balance.getCurrencyInfo().image;
			// url stays null when the currency has no image or the image has no original.
			String url = null;
			if(image != null)
			{
				
				ImageDef original = image.original;
				if(original != null)
				{
					
					url = original.url;
				}
				
			}
			picasso.load(url).into(this.icon);
		}
	}

	 /**
	  * Shows one currency a user can cash out to: its icon, name, balance, a fixed hint string, a
	  * formatted amount and a cashout button.
	  */
	 final class CurrencyHolder extends TypedAdapter<CashoutItem>.BaseViewHolder
	{
		
		  private final Button cashoutButton;
		  
	      private final ImageView currencyIcon;
		  
	      private final TextView nameText;
		  
	      private final TextView balanceText;
		  
	      private final TextView hintText;
		  
	      private final TextView feeText;

	      public CurrencyHolder(View view)
	      {
	         super(view);
	         this.cashoutButton = (Button)view.findViewById(ViewIds.cashout);
	         this.currencyIcon = (ImageView)view.findViewById(ViewIds.currencyIcon);
	         this.nameText = (TextView)view.findViewById(ViewIds.currencyName);
	         this.balanceText = (TextView)view.findViewById(ViewIds.currencyBalance);
	         this.hintText = (TextView)view.findViewById(ViewIds.hint);
	         this.feeText = (TextView)view.findViewById(ViewIds.fee);
	      }
		
		@Override
		public void bind(CashoutItem item) {
		    // The cast depends on this holder having been built only for cashout_currency_item.
		    CurrencyItem model = ((CashoutItem.CurrencyItem)item).getModel();
		    Currency currency = model.getCurrency();
		    BalanceApi.Balance balance = model.getBalance();
		    Picasso picasso = Picasso.get();
		    Image image = currency.image;
		    
		    String url = null;

		    	if(image != null)
		    	{
		    		
		    		ImageDef original = image.original;
		    		if(original != null)
		    		{
		    			
		    			url = original.url;
		    		}
		    		
		    	}

		    picasso.load(url).into(this.currencyIcon);

		    this.nameText.setText(currency.name);
		    this.nameText.setTextColor(currency.colorCode.value);
		    this.balanceText.setTextColor(currency.colorCode.value);
		    PriceTextFormatter.setPriceWithDefaults(this.balanceText, balance.getValue(), balance.getCurrencyInfo(), null, Boolean.FALSE);
		    Button cashout = this.cashoutButton;
		    // The listener keeps this bind's currency and balance, so a click reports the row that
		    // was last bound to this holder.
		    ViewExtensionsKt.setOnSingleClickListener(cashout, new Function1() {
		    
		    	@Override
		    	public Object invoke(Object view) {
		    	    this.invoke((View)view);
		    	    return Unit.INSTANCE;
		    	}
		    
		    	public final void invoke(View it) {
		    	    getCallback().showCurrency(currency, balance);
		    	}
		    
		    });
		    this.hintText.setText(this.itemView.getContext().getString(StringIds.cashout_hint));
		    // model.getAmount() is shown in the fee view, formatted with the balance's currency
		    // info rather than with the row's currency.
		    PriceTextFormatter.setPriceWithDefaults(this.feeText, model.getAmount(), model.getBalance().getCurrencyInfo(), null, Boolean.FALSE);
		}
	}


	/**
	 * Placeholder row: nothing is bound, so its content is whatever the cashout_empty_item layout
	 * holds.
	 */
	final class EmptyHolder extends TypedAdapter<CashoutItem>.BaseViewHolder
	{
		
		  @Override
		  public void bind(CashoutItem item) {
		   }

		  public EmptyHolder(View view) {
		      super(view);
		   }
	}
	
}
