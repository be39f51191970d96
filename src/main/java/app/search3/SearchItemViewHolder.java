package app.search3;

import android.view.View;
import android.widget.TextView;

import com.inmobi.ads.R;

import d7.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemViewHolder extends f_2<SearchItem> {
    private final TextView descriptionView;
    private final TextView titleView;

    /**
     * Both views are looked up once here. The casts fail if a view with that id is not a TextView.
     */
    public SearchItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View foundTitle = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        titleView = (TextView) foundTitle;
        View foundDescription = itemView.findViewById(com.fendanix.android.R.id.description);
        Intrinsics.checkNotNullExpressionValue(foundDescription, "findViewById(...)");
        descriptionView = (TextView) foundDescription;
    }

    /**
     * Rebinds title and description on each call. Position is ignored.
     */
    @Override
    public void a(SearchItem searchItem, int position) {
        Intrinsics.checkNotNullParameter(searchItem, "item");
        titleView.setText(searchItem.getTitle());
        descriptionView.setText(searchItem.getDescription());
    }
}
