/*
 * Feeds a ViewPager one page per Image. setItems replaces the list and notifies the pager.
 * instantiateItem inflates an ImageView into the container, loads the original image's URL with
 * Picasso and attaches a single-click handler that reports the page position to the callback. Each
 * page's key is its own view, so isViewFromObject compares by identity and destroyItem removes
 * that view.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.databinding.CouponDetailImageItemBinding;

import app.model.Image;
import app.model.ImageDef;

import app.util.ContextExtensionsKt;
import app.util.ViewExtensionsKt;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ImagePagerAdapter extends PagerAdapter {

    private final List<Image> items;
    private final Function1<? super Integer, Unit> callback;

    public ImagePagerAdapter(
            final Function1<? super Integer, Unit> callback) {
        // The adapter owns this list; setItems copies elements into it, so later changes to the
        // caller's list do not reach the adapter.
        this.items = new ArrayList();
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View instantiateItem(final ViewGroup container,
                                final int position) {
        final Context context = container.getContext();
        // Passing true attaches the inflated view to the container here, which is why no addView
        // follows and why destroyItem must remove it.
        final CouponDetailImageItemBinding inflate = CouponDetailImageItemBinding.inflate(
                ContextExtensionsKt.layoutInflater(context), container, true);

        final ImageView root = inflate.getRoot();

        final Image image = items.get(position);
        final ImageDef original = image.original;
        // A missing original image gives a null URL rather than an exception.
        final String url = original != null ? original.url : null;
        Picasso.get().load(url).into(root);

        root.setOnClickListener(null);

        final class ClickHandler extends Lambda implements Function1 {
            ClickHandler() {
                super(1);
            }

            public final void onClick(final View it) {
                // position is the index captured when the page was built; because every page is
                // rebuilt after setItems, it stays in step with the list.
                callback.invoke(position);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnSingleClickListener(root, new ClickHandler());
        return root;
    }

    @Override
    public void destroyItem(final ViewGroup parent,
                            final int position,
                            final Object object) {
        parent.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // setItems shows the new images; otherwise existing pages would keep their old ones.
        return POSITION_NONE;
    }

    public void setItems(final List<? extends Image> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
}
