/*
 * Custom view that shows a captured image and forwards each of its three actions to its
 * ScanPreviewListener: the fab accepts the image, firstButton asks to add another, and
 * secondButton retakes. The host sets, reads and clears the image. getImage returns the bitmap
 * last given to setImage, or null before any set and after clearImage.
 */
package com.fendanix.android.ui.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.fendanix.android.R;

import app.databinding.FabLayoutBinding;

public class ScanPreviewFragment extends FrameLayout {

  private FabLayoutBinding binding;

  private ScanPreviewListener listener;
  private Bitmap bitmap;

  public ScanPreviewFragment(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScanPreviewFragment(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.scan_preview_fragment, this, true);
    // The context must be ScanActivity, whose imageCountModel is read here and which also serves
    // as the listener.
    binding.setViewModel(((ScanActivity) context).imageCountModel);

    listener = (ScanPreviewListener) context;

    binding.fab.setOnClickListener(this::onUseClick);
    binding.firstButton.setOnClickListener(this::onAddClick);
    binding.secondButton.setOnClickListener(this::onRetakeClick);
  }

  private void onRetakeClick(View view) {
    listener.onRetake();
  }

  private void onAddClick(View view) {
    listener.onAddAnother();
  }

  private void onUseClick(View view) {
    listener.onImageAccepted();
  }

  public void setImage(Bitmap bitmap) {
    this.bitmap = bitmap;
    binding.iconView.setImageBitmap(bitmap);
  }

  public Bitmap getImage() {
    return bitmap;
  }

  /**
   * Clears both the stored bitmap and the shown image, so a later getImage returns null until
   * setImage runs again.
   */
  public void clearImage() {
    this.bitmap = null;
    binding.iconView.setImageDrawable(null);
  }

  public interface ScanPreviewListener {
    void onRetake();

    void onAddAnother();

    void onImageAccepted();
  }
}
