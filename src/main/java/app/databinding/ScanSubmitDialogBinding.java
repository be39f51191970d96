/*
 * Abstract data-binding holder for the scan submit dialog, exposing four text views, two
 * RecyclerView lists and a submit button. The three-argument inflate delegates to the deprecated
 * four-argument overload with the default binding component, which inflates
 * R.layout.scan_submit_dialog under root and attaches it only when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

public abstract class ScanSubmitDialogBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final RecyclerView decisionMakerList;

  public final RecyclerView purchaseTagList;

  public final Button submit;

  public final TextView thirdText;

  public final TextView fourthText;

  protected ScanSubmitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, RecyclerView decisionMakerList, RecyclerView purchaseTagList,
      Button submit, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.decisionMakerList = decisionMakerList;
    this.purchaseTagList = purchaseTagList;
    this.submit = submit;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public static ScanSubmitDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanSubmitDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null when attachToRoot is false; the object returned is the layout's generated
    // subclass of this abstract type.
    return ViewDataBinding.<ScanSubmitDialogBinding>inflateInternal(inflater, R.layout.scan_submit_dialog, root, attachToRoot, component);
  }
}
