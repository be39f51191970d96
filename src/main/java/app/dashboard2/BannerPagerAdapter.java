/*
 * Feeds a ViewPager with one page per Banner. setItems copies a list into the adapter's own list
 * and triggers a redraw. instantiateItem inflates an ImageView page, loads the banner's original
 * image through Picasso and attaches a single-click handler that passes the Banner to the
 * constructor's callback. The page view itself is the key object handed back to the pager, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Since
 * getItemPosition returns POSITION_NONE, each setItems call makes the pager drop and rebuild every
 * page.
 */
package app.dashboard2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.bonus.Banner;
import app.model.Image;
import app.model.ImageDef;
import app.util.ViewExtensionsKt;

import com.fendanix.android.R;
import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class BannerPagerAdapter extends PagerAdapter {
  private final List<Banner> items;
  
  public static final Companion Companion = new Companion(null);
  
  private final Function1<Banner, Unit> onItemClick;
  
  /**
   * Clears before adding, so the adapter keeps its own list even if the caller later changes data;
   * an empty list leaves zero pages.
   */
  public final void setItems(List<Banner> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.items.clear();
    this.items.addAll(data);
    notifyDataSetChanged();
  }
  
  public void destroyItem(ViewGroup parent, int position, Object object) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(object, "object");
    parent.removeView((View)object);
  }
  
  public View instantiateItem(ViewGroup container, final int position) {
    Intrinsics.checkNotNullParameter(container, "container");
    // Inflated without attaching because the view is added by hand below; the layout root must be
    // an ImageView or the cast throws ClassCastException.
    View root = ViewExtensionsKt.inflate(container, R.layout.dashboard_banner_pager_item, false);
    ImageView imageView = (ImageView)root;
    Banner item = this.items.get(position);
    Image images = item.getImages();
    // url ends up null when the banner has no images or no original entry, and that null is passed
    // to Picasso unchanged.
    ImageDef imageDef = images != null ? images.original : null;
    String url = imageDef != null ? imageDef.url : null;
    Picasso.get().load(url).into(imageView);
    final class ItemClickListener extends Lambda implements Function1 {
      ItemClickListener() {
        super(1);
      }

      public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onItemClick.invoke(item);
      }

      @Override
      public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
      }
    };
    ViewExtensionsKt.setOnSingleClickListener(imageView, new ItemClickListener());
    container.addView(imageView);
    return root;
  }
  
  public boolean isViewFromObject(View view, Object object) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(object, "object");
    return (view == object);
  }
  
  public int getCount() {
    return this.items.size();
  }
  
  // POSITION_NONE: every page is rebuilt after notifyDataSetChanged
  public int getItemPosition(Object object) {
    Intrinsics.checkNotNullParameter(object, "object");
    return POSITION_NONE;
  }
  
  public BannerPagerAdapter(Function1<? super Banner, Unit> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.onItemClick = (Function1)callback;
    this.items = new ArrayList();
  }
  
  public static final class Companion {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
