/*
 * Feeds a horizontal list of image thumbnails and add slots. Each item's layout resource doubles
 * as its view type, so onCreateViewHolder inflates the view type directly. bind only wires clicks
 * on add slots to the callback.
 */
package app.feedback;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.LayoutRes;
import app.util.ViewExtensionsKt;

import rx.functions.Action0;

public class ItemAdapter extends common.ItemAdapter<ItemAdapter.Item, ViewDataBinding> {
private final Action0 addCallback;

public ItemAdapter(Action0 addCallback) {
    super(0);
    this.addCallback = addCallback;
  }

/**
 * Enabled add slots call addCallback. Disabled ones clear the listener, since a recycled view
 * could still carry an earlier one.
 */
@Override protected void bind(Item element, ViewDataBinding holder) {
    if (element instanceof AddItem) {
      AddItem addItem = (AddItem) element;
      if (addItem.enabled) {
        holder.getRoot().setOnClickListener(this::onAddClicked);
      } else {
        holder.getRoot().setOnClickListener(null);
      }
    }
  }

private void onAddClicked(View unused) {
    addCallback.call();
  }

@Override public int getItemViewType(int position) {
    return items.get(position)
      .viewType;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new common.ItemAdapter.ItemViewHolder(ViewExtensionsKt.inflateLayout(parent, viewType));
  }

/**
 * Disabled instances stand for images still required; the enabled one lets the user add another.
 */
public static class AddItem extends Item {
    public final boolean enabled;

    AddItem(boolean enabled) {
      super(LayoutRes.item_edit_image_add);
      this.enabled = enabled;
    }
  }

public static class ImageItem extends Item {

    public final Uri uri;

    ImageItem(Uri uri) {
      super(LayoutRes.item_edit_image);
      this.uri = uri;
    }
  }

public abstract static class Item {
    private final int viewType;

    Item(int viewType) {
      this.viewType = viewType;
    }
  }
}
