/*
 * Animates pager pages as they scroll. Each page's container and image fade with distance from the
 * centre and slide vertically in opposite directions. Both child views are cached on the page's
 * tag.
 */
package app.feedback;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.ids.IdRes;

public class CardPageTransformer implements ViewPager.PageTransformer {

  /**
   * Looks the two child views up once per page and stores them in the page's tag, so later scroll
   * frames skip findViewById.
   */
  private PageViews holderOf(View page) {
    PageViews pageViews = (PageViews) page.getTag(IdRes.tag_page_views);
    if (pageViews == null) {
      pageViews = new PageViews(page);
      page.setTag(IdRes.tag_page_views, pageViews);
    }
    return pageViews;
  }

  @Override public void transformPage(View page, float position) {
    int width = page.getWidth();
    PageViews pageViews = holderOf(page);
    // The signs cancel out, so direction does not matter. At width 1080 and position 0.5 or -0.5,
    // current is ±540, the container moves to -135 and the content to +135, and both are at alpha
    // 0.5.
    float current = position * width;
    float absPos = Math.abs(position);
    boolean dir = (position > 0);
    int directionY = (dir ? -1 : 1);
    int directionText = (dir ? 1 : -1);
    ViewGroup container = pageViews.container;
    View content = pageViews.content;

    container.setAlpha(1f - absPos);
    container.setTranslationY(current / 4.0f * directionY);

    content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    content.setAlpha(1f - absPos);
    content.setTranslationY(current / 4.0f * directionText);
  }

  private static class PageViews {

    final View content;
    final ViewGroup container;

    private PageViews(View page) {
      container = page.findViewById(IdRes.container);
      content = page.findViewById(IdRes.imageView);
    }
  }
}
