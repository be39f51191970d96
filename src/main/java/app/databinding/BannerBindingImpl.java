/*
 * Binds a BonusViewState to the banner. The amount and currency drive the title text, the
 * currency's image drives the banner image, and the expanded flag chooses which of two cards is
 * visible. Observables registered in slots 0 to 3 report changes through onFieldChange, which ORs
 * one bit into dirtyFlags. setItem and invalidateAll also set bits and request a rebind.
 * executeBindings takes and clears the flags under the lock, then re-reads and re-registers only
 * the observables whose mask matches, and pushes the new values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

import app.model.Currency;
import app.model.Image;

import app.bonus.BonusViewState;

/**
 * Dirty bits: 0x1 item, 0x2 expanded, 0x4 amount, 0x8 currencies, 0x10 full rebind requested by invalidateAll.
 * Binding slots: 0 root, 1 and 2 cards, 3 image, 4 title, 5 to 8 views found by id.
 */
public class BannerBindingImpl extends AbstractBannerBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.banner, 5);
    viewsWithIds.put(R.id.image_background, 6);
    viewsWithIds.put(R.id.line, 7);
    viewsWithIds.put(R.id.guideline, 8);
  }

  /**
   * The root ConstraintLayout is kept only so its tag can be cleared.
   */
  private final ConstraintLayout rootView;

  /**
   * Starts with every bit set, so the binding reports pending work before the constructor narrows
   * the flags through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public BannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 to 4 are reached through layout tags, and 5 to 8 through viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 4 matches the four cases in onFieldChange, one per observed value.
    super(bindingComponent, root, 4, (CardView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (Guideline) bindings[8], (ImageView) bindings[6], (View) bindings[7], (CardView) bindings[1], (CardView) bindings[2]);
    // Tags on the mapped views are cleared once each view has been taken from bindings.
    this.bannerImage.setTag(null);
    this.bannerTitle.setTag(null);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.primaryCard.setTag(null);
    this.secondaryCard.setTag(null);
    setRootTag(root);
    // Must run last, after every view field is assigned, because it schedules executeBindings, and
    // that method reads those views.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // dirtyFlags is read under the same lock that executeBindings uses to clear it.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets only the full-rebind bit; every mask in executeBindings includes 0x10, so all three outputs are
        // recomputed.
        dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // The local field id is the slot given to updateRegistration: 0 item, 1 expanded, 2 amount, 3
    // currency. Any other id returns false and changes nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((BonusViewState) observable, fieldId);
      case 1 :
        return onChangeExpanded((ObservableBoolean) observable, fieldId);
      case 2 :
        return onChangeAmount((ObservableDouble) observable, fieldId);
      case 3 :
        return onChangeCurrencies((ObservableField<Currency>) observable, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(BonusViewState item, int fieldId) {
    // Only a notification with field id 0 marks the item bit. Other ids return false, so those
    // changes do not trigger a rebind here; the same holds for the three handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeExpanded(ObservableBoolean expanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAmount(ObservableDouble amount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCurrencies(ObservableField<Currency> currencies, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(BonusViewState item) {
	// Registering in slot 0 first lets later notifications from the new item reach onChangeItem.
	updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 11 is the same variable id that setVariable accepts.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 11 is the binding variable id of the item
    if (11 == variableId) {
      setItem((BonusViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset together under the lock. A change that arrives during binding
    // sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BonusViewState item = this.item;
        boolean itemExpandedE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemExpandedInverseEInverse = false;
        double itemAmountE = 0.0f;
        Currency itemCurrenciesE = null;
        ObservableBoolean itemExpanded = null;
        ObservableField<Currency> itemCurrencies = null;
        Image itemCurrenciesEImage = null;
        ObservableDouble itemAmount = null;

        // 0x1f covers all five bits, so no observable is read unless at least one flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is the item, currency and full-rebind bits. For example, an amount change
                // alone (0x4) does not reach this block, so the image is not reloaded.
                if ((dirtyFlags & 0x19L) != 0) {
                        if(item != null) {
                            // read item.currencies
                            itemCurrencies = item.currency;
                        }
                        // Re-registering slot 3 moves the listener to the currency field of the
                        // current item. It also drops the old registration when the item or its
                        // field is null.
                        updateRegistration(3, itemCurrencies);



                        if (itemCurrencies != null) {
                            // read item.currencies.e()
                            itemCurrenciesE = itemCurrencies.get();
                        }


                        if (itemCurrenciesE != null) {
                            // read item.currencies.e().image
                            itemCurrenciesEImage = itemCurrenciesE.image;
                        }
                }
                // 0x13 is the item, expanded and full-rebind bits.
                if ((dirtyFlags & 0x13L) != 0) {


                        if(item != null) {
                            // read item.expanded
                            itemExpanded = item.expanded;
                        }
                        // Keeps slot 1 listening to the current item's expanded field, so toggling
                        // it sets bit 0x2.
                        updateRegistration(1, itemExpanded);



                        if (itemExpanded != null) {
                            // read item.expanded.e()
                            itemExpandedE = itemExpanded.get();
                        }

                    // read !item.expanded.e()
                    androidxDatabindingViewDataBindingSafeUnboxItemExpandedInverseEInverse = !itemExpandedE;
                }
                // 0x1d is the item, amount, currency and full-rebind bits. The currency is read
                // again here because an amount change alone skips the 0x19 block, yet the title
                // still needs the currency.
                if ((dirtyFlags & 0x1dL) != 0) {


                        if(item != null) {
                            // read item.amount
                            itemAmount = item.nortetroBalance;
                            // read item.currencies
                            itemCurrencies = item.currency;
                        }
                        // Both slots are refreshed so later changes to the amount or the currency
                        // mark this binding dirty.
                        updateRegistration(2, itemAmount);
                        updateRegistration(3, itemCurrencies);



                        // With a null item or amount field, the title is bound with amount 0.
                        if (itemAmount != null) {
                            // read item.amount.e()
                            itemAmountE = itemAmount.get();
                        }
                        if (itemCurrencies != null) {
                            // read item.currencies.e()
                            itemCurrenciesE = itemCurrencies.get();
                        }
                }
        }

    // Uses the same mask as the read block above, so the title gets only values that were just
    // read. Passing null for the currency is allowed through the null checks.
    if ((dirtyFlags & 0x1dL) != 0) {
      BindingUtils.setPriceWithOptionalImage(this.bannerTitle, itemAmountE, itemCurrenciesE, false);
    }
    // Runs only when the image was read in the 0x19 block. This keeps the null default for the
    // image from being applied after an amount-only change.
    if ((dirtyFlags & 0x19L) != 0) {
      ImageBindingAdapter.loadFromModel(this.bannerImage, itemCurrenciesEImage);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      // The two cards take opposite visibility. For example, with expanded true, the primary card
      // gets toVisibility(false) and the secondary card gets toVisibility(true).
      this.primaryCard.setVisibility(BindingUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxItemExpandedInverseEInverse));
      this.secondaryCard.setVisibility(BindingUtils.toVisibility(itemExpandedE));
    }
  }
}
