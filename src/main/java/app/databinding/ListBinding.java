package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    /**
     * Abstract base exposing the list layout's title, container and RecyclerView.
     * ReceiptHistoryBinding2 includes it at slot 7 and observes it as local field 0.
     */
    public final TextView titleView;
    public final FrameLayout containerLayout;
    public final RecyclerView recyclerView;
    protected ListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , FrameLayout containerLayout
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
