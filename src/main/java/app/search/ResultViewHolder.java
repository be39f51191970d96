/*
 * Binds one ProviderDenomination to a card row. The provider's medium image goes into the icon
 * through Picasso, and the text views show the provider name and the currency-plus-denomination
 * text.
 */
package app.search;

import android.annotation.SuppressLint;
import android.view.View;

import app.balance.ProviderDenomination;
import app.binding.CardItemBinding;
import app.model.ImageDef;

import com.squareup.picasso.Picasso;

import items.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

final class ResultViewHolder extends ItemHolder<ProviderDenomination> {
  private final CardItemBinding binding;
  
  public ResultViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    CardItemBinding cardBinding = CardItemBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(cardBinding, "bind(...)");
    this.binding = cardBinding;
  }
  
  @Override
  @SuppressLint("SetTextI18n")
  public void bind(ProviderDenomination item, int i) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The provider and its image are dereferenced without checks; only a missing medium entry is
    // tolerated, and it gives a null url.
    ImageDef imageDef = item.getProvider().getImage().medium;
    String url = imageDef != null ? imageDef.url : null;
    Picasso.get().load(url).into(this.binding.iconView);
    // E.g. currency name USD and denomination name 25 show as "USD 25".
    this.binding.valueText.setText(item.getCurrency().name + " " + item.getDenomination().getName());
    this.binding.titleText.setText(item.getProvider().getName());
  }
}
