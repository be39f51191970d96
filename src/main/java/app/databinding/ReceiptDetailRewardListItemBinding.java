/*
 * Binds one reward row of a receipt detail list, made of a ConstraintLayout root and three
 * TextViews. inflate builds the row for a given parent and passes it to bind, which resolves tag,
 * text1 and text2 in that order and throws an exception naming the first missing id. getRoot
 * exposes the row view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

// binding class
public final class ReceiptDetailRewardListItemBinding {

  /**
   * Root ConstraintLayout which is required
   */
  @NonNull
  private final ConstraintLayout root;
  /**
   * TextView referenced by id: tag
   */
  @NonNull
  public final TextView tag;

  /**
   * TextView referenced by id: text1
   */
  @NonNull
  public final TextView text1;

  /**
   * TextView referenced by id: text2
   */
  @NonNull
  public final TextView text2;

  private ReceiptDetailRewardListItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tag,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.root = root;
    this.tag = tag;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ReceiptDetailRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is required here and is passed only for layout parameters. attachToParent is
    // false in this call, so the inflated row itself is returned.
    View root = inflater.inflate(R.layout.receipt_detail_reward_list_item, parent, false);
    // Attaching happens only through this explicit addView; with attachToParent false the row is
    // returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptDetailRewardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.fendanix.android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root cast requires the row's ConstraintLayout; each TextView has already been checked
      // for null above.
      return new ReceiptDetailRewardListItemBinding((ConstraintLayout) rootView, tag, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
