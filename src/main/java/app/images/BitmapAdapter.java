/*
 * Shows a growing list of bitmaps in a RecyclerView. addBitmap appends to the backing list and
 * reports the insert, and binding looks up the bitmap by position and sets it on the image view of
 * a holder inflated from item_bitmap.
 */
package app.images;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

import java.util.ArrayList;
import java.util.List;

public final class BitmapAdapter extends RecyclerView.Adapter<BitmapAdapter.ImageHolder> {

    public final static class ImageHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }

        public void setBitmap(Bitmap item) {
            imageView.setImageBitmap(item);
        }
    }

    private final List<Bitmap> bitmaps = new ArrayList<>();

    public final void addBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
        // The insert is reported after adding, so size() - 1 is the new item's index; e.g. the
        // first bitmap is reported at position 0.
        notifyItemInserted(bitmaps.size() - 1);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bitmap, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.setBitmap(bitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }
}
