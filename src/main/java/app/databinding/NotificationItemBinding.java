/*
 * Binds one announcement to a row with a background and two texts. setNotification, or setVariable
 * with id 7, stores the announcement in the inherited pageModel field, sets bit 0x1 and schedules
 * a rebind; invalidateAll sets bit 0x2. On either bit, executeBindings reads the name, start date
 * and read flag. It formats the date with DateHelper, picks the read or unread background color,
 * and then writes all three values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

import cashback.AnnouncementsApi;
import dates.DateHelper;
import dates.DateTime;

public class NotificationItemBinding extends LayoutBinding {
  private static final IncludedLayouts INCLUDES = null;

  /**
   * With no includes and no id map, all three slots come from binding tags: slot 0 is the root,
   * slot 1 the primary text and slot 2 the secondary text.
   */
  private static final SparseIntArray VIEWS = null;

  private final LinearLayout root;

  private long pendingFlags = -1;

  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
  }

  private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
    // No fields are observed, so editing an announcement after it is set does not refresh the row
    // until it is set again or the binding is invalidated.
    super(bindingComponent, root, 0
        , (TextView) bindingComponents[1]
        , (TextView) bindingComponents[2]
        );
    this.root = (LinearLayout) bindingComponents[0];
    this.root.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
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
      setNotification((AnnouncementsApi.Announcement) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setNotification(AnnouncementsApi.Announcement notification) {
    // The announcement is kept in pageModel, inherited from LayoutBinding, which executeBindings
    // reads back.
    this.pageModel = notification;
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
    // Copying and clearing the flags under the lock lets a setter called during binding schedule a
    // fresh pass.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    final AnnouncementsApi.Announcement notification = pageModel;

    // For a null announcement the name and start date stay null and read stays false, so the row
    // gets the unread background color.
    boolean bindingNotificationRead = false;
    int androidxDatabindingViewDataBindingSafeUnboxNotificationRead = 0;
    String bindingNotificationName = null;
    DateTime bindingNotificationStartDate = null;
    CharSequence characterSequenceBindingNotificationStartDateToString = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (notification != null) {
        // read notification.name
        bindingNotificationName = notification.name;
        // read notification.startDate
        bindingNotificationStartDate = notification.startDate;
        // read notification.read
        bindingNotificationRead = notification.read;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(bindingNotificationRead) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read DateHelper.getRelativeDateTimeString(root.getContext(), notification.startDate)
        characterSequenceBindingNotificationStartDateToString = DateHelper.getRelativeDateTimeString(getRoot().getContext(), bindingNotificationStartDate);
        // background color depends on whether the notification was read
        androidxDatabindingViewDataBindingSafeUnboxNotificationRead = ViewDataBinding.getColorFromResource(this.root, bindingNotificationRead ? R.color.background_read_notification : R.color.background_unread_notification);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The chosen color is converted to a drawable and set as the root's background, replacing
      // any earlier one.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxNotificationRead));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, bindingNotificationName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, characterSequenceBindingNotificationStartDateToString);
    }
  }
}
