/*
 * Fills a list row from a CurrencyItem: setItem stores the item, marks it dirty and requests a
 * rebind, and executeBindings later pushes the currency's name, colour and image URL and the
 * item's selected flag into the label, icon and button. A dirty mask guarded by the object's lock
 * records what changed: bit 0x1 for a new item and 0x2 for a full invalidation. Clicks go through
 * one reused ItemClickRunnable, which is repointed at the current item on each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingUtils;
import app.databinding.ImageBindingAdapter;

import app.model.Color2;
import app.model.Currency;
import app.model.Image;
import app.model.ImageDef;

import com.fendanix.android.common.cashout.ui.history.CurrencyItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ids.BR;

public class HistoryItemBindingImpl extends HistoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout rootLayout;
  private HistoryItemBindingImpl.ItemClickRunnable itemHolder;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1;
  public HistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped from the inflated root: 0 is the root layout, 1 the icon, 2 the label
    // and 3 the button, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.button.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * @return whether variable was set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((CurrencyItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable CurrencyItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Reading and clearing the mask together under the lock means a change flagged after this
      // point triggers a later pass instead of being dropped.
      this.dirtyFlags = 0;
    }
    Color2 itemCurrencyColorCode = null;
    boolean itemSelected = false;
    Image itemCurrencyImage = null;
    ImageDef itemCurrencyImageOriginal = null;
    java.lang.String itemCurrencyImageOriginalUrl = null;
    java.lang.String itemCurrencyName = null;
    Currency itemCurrency = null;
    CurrencyItem item = this.item;
    HistoryItemBindingImpl.ItemClickRunnable itemHolderItemOnClick = null;

    // Mask 0x3 matches either a new item or a full invalidation. For example, invalidateAll
    // followed by setItem leaves 0x3, and 0x3 & 0x3 is non-zero, so every view is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no item, every local keeps its default: the button ends up disabled, with a null
      // click runnable, a null image URL and null label text.
      if (item != null) {
        // read item.currency
        itemCurrency = item.currency;
        // read item.selected
        itemSelected = item.selected;
        if (itemHolder == null) {
          itemHolder = new HistoryItemBindingImpl.ItemClickRunnable();
        }
        itemHolderItemOnClick = itemHolder.setItem(item);
      }


      if (itemCurrency != null) {
        // read item.currency.image
        itemCurrencyImage = itemCurrency.image;
        // read item.currency.colorCode
        itemCurrencyColorCode = itemCurrency.colorCode;
        // read item.currency.name
        itemCurrencyName = itemCurrency.name;
      }
      // Each link of the currency, image, original, url chain is checked for null, so a gap
      // anywhere yields a null URL instead of an exception.
      if (itemCurrencyImage != null) {
        // read item.currency.image.original
        itemCurrencyImageOriginal = itemCurrencyImage.original;
      }
      // read item.currency.image.original != null ? item.currency.image.original.url : null
      itemCurrencyImageOriginalUrl = itemCurrencyImageOriginal != null ? itemCurrencyImageOriginal.url : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.button.setEnabled(itemSelected);
      BindingUtils.setClickRunnable(this.button, itemHolderItemOnClick);
      ImageBindingAdapter.loadWithTransform(this.icon, itemCurrencyImageOriginalUrl, null);
      TextViewBindingAdapter.setText(this.label, itemCurrencyName);
      this.label.setTextColor(BindingUtils.getColorOrDefault(itemCurrencyColorCode));
    }
  }

  /**
   * setItem returns this runnable, or null when given null, so the button only receives a runnable
   * that has an item; run then calls onClick on the item set last.
   */
  public static class ItemClickRunnable implements Runnable {
    private CurrencyItem item;
    public ItemClickRunnable setItem(CurrencyItem item) {
      this.item = item;
      return (item == null) ? null : this;
    }

    @Override
    public void run() {
    item.onClick();
    }
  }
}
