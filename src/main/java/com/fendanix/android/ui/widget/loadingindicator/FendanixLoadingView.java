/*
 * A loading overlay that inflates its layout into itself, starts hidden, and is shown or hidden by
 * callers. When an attribute set is supplied, an optional styled text value is copied into the
 * overlay's label during construction.
 */
package com.fendanix.android.ui.widget.loadingindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendanix.android.R;

public class FendanixLoadingView extends RelativeLayout {

    private TextView loadingTextView;

    public FendanixLoadingView(Context context, AttributeSet attrs) {
        // Passes a default style attribute of 0 to the three-argument constructor, so inflation
        // and attribute reading live in one place.
        this(context, attrs, 0);
    }

    private void inflateLayout() {
        View inflated = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_overlay, this);
        loadingTextView = inflated.findViewById(R.id.text_loading);
        setVisibility(GONE);
    }

    public void setLoadingText(String text) {
        // The label is only null if the layout has no view with that id; text is then silently
        // dropped.
        if (loadingTextView != null) {
            loadingTextView.setText(text);
        }
    }

    public FendanixLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the attribute read so the label exists when setLoadingText
        // runs.
        inflateLayout();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.loadingView, 0, 0);
            // The text is applied only when the first attribute of the styleable was actually
            // given.
            if (ta.hasValue(0)) {
                setLoadingText(ta.getString(0));
            }
            ta.recycle();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
