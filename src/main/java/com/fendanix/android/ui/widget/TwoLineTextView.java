/*
 * Compound view that stacks two text lines vertically. The constructor inflates a layout into this
 * view and takes its first two children as the lines. It then applies the custom XML attributes
 * for text, colour, size and the first line's bottom margin. Each public setter after that changes
 * one line.
 */
package com.fendanix.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendanix.android.R;

import res.IncludeLayouts;

public class TwoLineTextView extends LinearLayout {

    /**
     * The upper and lower lines, fixed in the constructor.
     */
    private final TextView firstTextView;
    private final TextView secondTextView;

    public TwoLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setText1(CharSequence text1) {
        firstTextView.setText(text1);
    }

    public void setText2(CharSequence text2) {
        secondTextView.setText(text2);
    }

    public TwoLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);

        // inflate layout and set content to this
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached to this view, its two TextViews must end up as children 0
        // and 1, as the casts below expect.
        inflater.inflate(IncludeLayouts.twoLineTextView, this, true);

        firstTextView = (TextView) getChildAt(0);
        secondTextView = (TextView) getChildAt(1);

        // handle custom XML attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TwoLineTextView);
        String text1 = attributes.getString(R.styleable.TwoLineTextView_text1);
        String text2 = attributes.getString(R.styleable.TwoLineTextView_text2);
        // A missing colour falls back to the colour each line already has from the layout, so the
        // later setTextColor calls keep it.
        int color1 = attributes.getColor(R.styleable.TwoLineTextView_color1, firstTextView.getCurrentTextColor());
        int color2 = attributes.getColor(R.styleable.TwoLineTextView_color2, secondTextView.getCurrentTextColor());
        // A size of 0 means the attribute was absent and the layout's own size stays; sizes are
        // read in pixels and applied in pixels so they are not scaled twice.
        float textSize1 = attributes.getDimensionPixelSize(R.styleable.TwoLineTextView_textSize1, 0);
        float textSize2 = attributes.getDimensionPixelSize(R.styleable.TwoLineTextView_textSize2, 0);

        if (textSize1 != 0) {
            firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        }

        if (textSize2 != 0) {
            secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
        }

        int bottomMargin = attributes.getDimensionPixelSize(R.styleable.TwoLineTextView_bottomMargin, 0);

        if (bottomMargin != 0) {
            // The existing layout params are changed in place, and only the bottom margin changes,
            // which sets the space below the first line.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) firstTextView.getLayoutParams();
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    bottomMargin
            );
        }
        // Recycled after all reads; the TypedArray must not be used after this.
        attributes.recycle();

        // set final properties for child views
        firstTextView.setText(text1);
        secondTextView.setText(text2);
        firstTextView.setTextColor(color1);
        secondTextView.setTextColor(color2);
    }

    public void setText1(int resId) {
        firstTextView.setText(resId);
    }

    public void setText2(int resId) {
        secondTextView.setText(resId);
    }

    public void setTextWithType(CharSequence s, TextView.BufferType type) {
        // Only the first line takes the text and buffer type.
        firstTextView.setText(s, type);
    }

    public void setText1Visibility(int visible) {
        firstTextView.setVisibility(visible);
    }

    public void setText2Visibility(int visible) {
        secondTextView.setVisibility(visible);
    }

    public void setTextColor1(int color) {
        firstTextView.setTextColor(color);
    }

    public void setTextColor2(int color) {
        secondTextView.setTextColor(color);
    }
}
