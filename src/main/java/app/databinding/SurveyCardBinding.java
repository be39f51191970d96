/*
 * Binds a Phone into a card. The title shows the phone number, with a primary indicator drawable
 * at its end for the primary phone, and the subtitle shows the telco's name. setPhone, or
 * setVariable with id 7, stores the phone and sets bit 0x1; invalidateAll sets bit 0x2. Either bit
 * makes executeBindings recompute and write all three values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

import app.model.Phone;

public class SurveyCardBinding extends ImageTextBinding {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS = new SparseIntArray();

  private final CardView root;

  private long pendingFlags = -1;

  static {
    // The view with id menu fills slot 3 and is passed on as the image view; slots 0 to 2 come
    // from binding tags.
    VIEWS.put(R.id.menu, 3);
  }

  public SurveyCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
  }

  private SurveyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
    // No fields are observed, so changes inside a Phone show only after setPhone is called again
    // or the binding is invalidated.
    super(bindingComponent, root, 0
        , (ImageView) bindingComponents[3]
        , (TextView) bindingComponents[1]
        , (TextView) bindingComponents[2]
        );
    this.root = (CardView) bindingComponents[0];
    this.root.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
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
    if (7 == variableId) {
      setPhone((Phone) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The phone is stored before the bit is set, so a rebind that sees the bit reads the new phone.
   */
  public void setPhone(Phone phone) {
    this.item = phone;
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
    final Phone phone = item;

    // With a null phone every value stays null or false, so the title and subtitle get null text
    // and the end drawable passed is null.
    java.lang.String phonePhoneNumber = null;
    java.lang.String idNameItemName = null;
    boolean currencyPhoneIsPrimary = false;
    model.IdName currencyPhoneTelco = null;
    Drawable titleContextDrawableTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {


      // The telco may still be null when the phone is present, which is why its name is read
      // through a null check below.
      if (phone != null) {
        // read phone.phoneNumber
        phonePhoneNumber = phone.getPhoneNumber();
        // read phone.telco
        currencyPhoneTelco = phone.getTelco();
        // read phone.primary
        currencyPhoneIsPrimary = phone.isPrimary();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(currencyPhoneIsPrimary) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read phone.telco.itemName
        idNameItemName = (currencyPhoneTelco != null) ? currencyPhoneTelco.itemName : null;
        // the primary phone gets an indicator drawable
        titleContextDrawableTitle = (currencyPhoneIsPrimary) ? AppCompatResources.getDrawable(this.title.getContext(), R.drawable.primary_indicator) : null;
    }
    // For example, a non-primary phone with a null telco gets its number as the title, a null end
    // drawable and a null subtitle.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, phonePhoneNumber);
      BindingUtils.setEndDrawable(this.title, titleContextDrawableTitle, 0x10);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, idNameItemName);
    }
  }
}
