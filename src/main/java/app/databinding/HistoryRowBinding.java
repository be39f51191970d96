/*
 * Binds one history list row to a HistoryListItem.NetworkItem. setHistoryItem, or setVariable with
 * id 7, stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings copies the item's fields and builds the "ID: " label. It then writes visibility,
 * price text, a click listener, the date resource and the label into the row's views. Either bit
 * triggers the whole update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;
import com.fendanix.android.ui.history.list.HistoryListItem;

import app.model.Currency;
import ui.pricetext.PriceTextFormatter;

public class HistoryRowBinding extends HistoryItemBinding3 {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS = new SparseIntArray();

  private final ConstraintLayout root;

  private long pendingFlags = -1;

  static {
    // Only the forward icon is found by id, into slot 4; slots 0 to 3 come from the layout's
    // binding tags.
    VIEWS.put(R.id.forward, 4);
  }

  public HistoryRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
  }

  private HistoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
    // The local field count is 0, so nothing inside the item is observed: changing its fields does
    // not rebind the row until the item is set again or the binding is invalidated.
    super(bindingComponent, root, 0
        , (TextView) bindingComponents[3]
        , (ImageView) bindingComponents[4]
        , (TextView) bindingComponents[2]
        , (TextView) bindingComponents[1]
        );
    this.title.setTag(null);
    this.root = (ConstraintLayout) bindingComponents[0];
    this.root.setTag(null);
    this.date.setTag(null);
    this.amount.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (pendingFlags != 0) {
            return true;
          }
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id is reported as not handled and leaves the item unchanged.
    if (7 == variableId) {
      setHistoryItem((HistoryListItem.NetworkItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHistoryItem(HistoryListItem.NetworkItem historyItem) {
    // The item is stored before the bit is set, so a rebind that sees the bit also sees the new
    // item.
    this.item = historyItem;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    final HistoryListItem.NetworkItem historyItem = item;

    // These defaults apply when the item is null: no currency, not completed, kind 0, amount 0.0
    // and a null id.
    Currency ownerCurrency = null;
    boolean bindingHistoryItemCompleted = false;
    java.lang.Object bindingHistoryItemItemId = null;
    int bindingHistoryItemKind = 0;
    double getBalanceWithTaxBindingHistoryItemAmount = 0.0;
    java.lang.String stringIdbindingHistoryItemItemId = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (historyItem != null) {
        // read historyItem.owner
        ownerCurrency = historyItem.owner;
        // read historyItem.completed
        bindingHistoryItemCompleted = historyItem.completed;
        // read historyItem.itemId
        bindingHistoryItemItemId = historyItem.itemId;
        // read historyItem.kind
        bindingHistoryItemKind = historyItem.kind;
        // read historyItem.amount
        getBalanceWithTaxBindingHistoryItemAmount = historyItem.amount;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(bindingHistoryItemItemId == null) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read "ID: " + (historyItem.itemId == null ? "" : historyItem.itemId)
        stringIdbindingHistoryItemItemId = "ID: " + String.valueOf((bindingHistoryItemItemId == null) ? "" : bindingHistoryItemItemId);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The title view is shown or hidden according to completed, and it also receives the amount
      // formatted in the owner currency.
      this.title.setVisibility(BindingUtils.toVisibility(bindingHistoryItemCompleted));
      PriceTextFormatter.setPriceWithDefaults(this.title, getBalanceWithTaxBindingHistoryItemAmount, ownerCurrency, 16, null);
      // The item itself serves as the row's click listener, so a null item clears the listener.
      this.root.setOnClickListener(historyItem);
      // kind goes to the int overload of setText, which looks it up as a string resource id.
      this.date.setText(bindingHistoryItemKind);
      // The amount view shows the id label: an item id of 42 gives "ID: 42", and a null id gives
      // the prefix alone.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, stringIdbindingHistoryItemItemId);
    }
  }
}
