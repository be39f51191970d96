/*
 * List view holder that finds its title and description TextViews once in the constructor. bind
 * then copies a SearchItem's styled title and description into them.
 */
package app.search3;

import android.view.View;
import android.widget.TextView;

import com.fendanix.android.R;

import items.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemViewHolder extends ItemHolder<SearchItem> {
    private final TextView descriptionView;
    private final TextView titleView;

    public SearchItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The view must contain both ids, or the null check throws at construction.
        View foundTitle = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        titleView = (TextView) foundTitle;
        View foundDescription = itemView.findViewById(com.fendanix.android.R.id.description);
        Intrinsics.checkNotNullExpressionValue(foundDescription, "findViewById(...)");
        descriptionView = (TextView) foundDescription;
    }

    @Override
    public void bind(SearchItem searchItem, int position) {
        Intrinsics.checkNotNullParameter(searchItem, "item");
        titleView.setText(searchItem.getTitle());
        descriptionView.setText(searchItem.getDescription());
    }
}
