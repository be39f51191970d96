/*
 * View-binding holder for the video tutorial dialog: a NestedScrollView root with a title, three
 * steps each made of an image, title and text view, and banner title, banner text, arrow and
 * footer card views. inflate inflates R.layout.video_tutorial_dialog detached, adds it to the
 * parent when asked, and passes the root to bind. bind resolves all fourteen child views in a
 * fixed order, throws on the first missing one, and only then builds the instance through the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.fendanix.android.R;

public final class VideoTutorialBinding {
  /**
   * Held privately and exposed only through getRoot.
   */
  private final NestedScrollView rootView;

  public final ImageView arrow;

  public final TextView bannerText;

  public final TextView bannerTitle;

  public final CardView footerBanner;

  public final ImageView imageStep1;

  public final ImageView imageStep2;

  public final ImageView imageStep3;

  public final TextView textStep1;

  public final TextView textStep2;

  public final TextView textStep3;

  public final TextView title;

  public final TextView titleStep1;

  public final TextView titleStep2;

  public final TextView titleStep3;

  private VideoTutorialBinding(NestedScrollView rootView, ImageView arrow,
      TextView bannerText, TextView bannerTitle,
      CardView footerBanner, ImageView imageStep1,
      ImageView imageStep2, ImageView imageStep3,
      TextView textStep1, TextView textStep2,
      TextView textStep3, TextView title,
      TextView titleStep1, TextView titleStep2,
      TextView titleStep3) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bannerText = bannerText;
    this.bannerTitle = bannerTitle;
    this.footerBanner = footerBanner;
    this.imageStep1 = imageStep1;
    this.imageStep2 = imageStep2;
    this.imageStep3 = imageStep3;
    this.textStep1 = textStep1;
    this.textStep2 = textStep2;
    this.textStep3 = textStep3;
    this.title = title;
    this.titleStep1 = titleStep1;
    this.titleStep2 = titleStep2;
    this.titleStep3 = titleStep3;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static VideoTutorialBinding inflate(LayoutInflater inflater) {
    // A null parent with no attach gives a detached view tree the caller must place itself.
    return inflate(inflater, null, false);
  }

  public static VideoTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; addView then attaches it, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.video_tutorial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout root or another view containing these IDs, since every
   * lookup searches its descendants.
   */
  public static VideoTutorialBinding bind(View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves the failing ID in place for the
    // message after the block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, R.id.banner_text);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, R.id.banner_title);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.footer_banner;
      CardView footerBanner = ViewBindings.findChildViewById(rootView, R.id.footer_banner);
      if (footerBanner == null) {
        break missingId;
      }

      id = R.id.image_step_1;
      ImageView imageStep1 = ViewBindings.findChildViewById(rootView, R.id.image_step_1);
      if (imageStep1 == null) {
        break missingId;
      }

      id = R.id.image_step_2;
      ImageView imageStep2 = ViewBindings.findChildViewById(rootView, R.id.image_step_2);
      if (imageStep2 == null) {
        break missingId;
      }

      id = R.id.image_step_3;
      ImageView imageStep3 = ViewBindings.findChildViewById(rootView, R.id.image_step_3);
      if (imageStep3 == null) {
        break missingId;
      }

      id = R.id.text_step_1;
      TextView textStep1 = ViewBindings.findChildViewById(rootView, R.id.text_step_1);
      if (textStep1 == null) {
        break missingId;
      }

      id = R.id.text_step_2;
      TextView textStep2 = ViewBindings.findChildViewById(rootView, R.id.text_step_2);
      if (textStep2 == null) {
        break missingId;
      }

      id = R.id.text_step_3;
      TextView textStep3 = ViewBindings.findChildViewById(rootView, R.id.text_step_3);
      if (textStep3 == null) {
        break missingId;
      }

      // Uses the fully qualified R class, which is the same R imported above, so this ID resolves
      // exactly like the others.
      id = com.fendanix.android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, com.fendanix.android.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_step_1;
      TextView titleStep1 = ViewBindings.findChildViewById(rootView, R.id.title_step_1);
      if (titleStep1 == null) {
        break missingId;
      }

      id = R.id.title_step_2;
      TextView titleStep2 = ViewBindings.findChildViewById(rootView, R.id.title_step_2);
      if (titleStep2 == null) {
        break missingId;
      }

      id = R.id.title_step_3;
      TextView titleStep3 = ViewBindings.findChildViewById(rootView, R.id.title_step_3);
      if (titleStep3 == null) {
        break missingId;
      }

      // The cast needs the bound root to be a NestedScrollView; any other view type throws
      // ClassCastException even when every child was found.
      return new VideoTutorialBinding((NestedScrollView) rootView, arrow, bannerText, bannerTitle,
          footerBanner, imageStep1, imageStep2, imageStep3, textStep1, textStep2, textStep3, title,
          titleStep1, titleStep2, titleStep3);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in id/title
    // when the title view is absent; only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
