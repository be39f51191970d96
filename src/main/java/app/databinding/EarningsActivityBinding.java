/*
 * Abstract binding for the earnings screen. It exposes the app bar, a scroll view, a RecyclerView,
 * a title, five numbered text views, two column headers and a constraint barrier as final public
 * fields, plus a list of earnings buckets. Subclasses pass every view through the constructor in a
 * fixed order and decide how the list is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fendanix.android.ui.EarningsActivity;

import java.util.List;

public abstract class EarningsActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Barrier barrier;

  public final TextView column1;

  public final TextView column2;

  public final RecyclerView recycler;

  public final NestedScrollView scrollView;

  public final TextView title;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  /**
   * List of EarningsActivity.EarningsBucket rows; a subclass setter stores it, and it stays null
   * until a value is set.
   */
  protected List<EarningsActivity.EarningsBucket> items;

  protected EarningsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, TextView column1, TextView column2,
      RecyclerView recycler, NestedScrollView scrollView, TextView title, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.column1 = column1;
    this.column2 = column2;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }
}
