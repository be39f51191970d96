// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves: an overlay over the activity that darkens all but the target view, shows an info text beside
// it, and goes away when the target (or, with dismissOnTouch, anything) is touched.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.MaterialIntroConfiguration;
import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.prefs.PreferencesManager;
import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Builds an overlay through Builder, whose setters write straight into the view. show() skips a
 * usage id already seen, otherwise waits delayMillis and then adds the overlay over the activity's
 * decor view, unless the activity is finishing or no target was set. onLayout turns the target's
 * window position plus padding into the focus rectangle and puts the info text below it when the
 * target sits in the top half, else above; onDraw masks everything outside that circle or
 * rectangle. A touch-up on the focus, or anywhere with dismissOnTouch, dismisses; performClick
 * forwards the click only for the focus.
 */
public class MaterialIntroView extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF focus = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView infoView;
    private final PreferencesManager preferencesManager;

    private View target;
    private int maskColor = 0x70000000;
    private long delayMillis = 500L;
    private int padding;
    private ShapeType shapeType = ShapeType.CIRCLE;
    private boolean dismissOnTouch;
    private boolean performClick;
    private boolean dotAnimationEnabled = true;
    private boolean iconEnabled = true;
    private String usageId;
    private MaterialIntroListener listener;
    private boolean shown;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        preferencesManager = new PreferencesManager(context);
        infoView = new TextView(context);
        infoView.setBackgroundColor(0xFFFFFFFF);
        infoView.setTextColor(0xFF000000);
        int p = dp(12);
        infoView.setPadding(p, p, p, p);
        infoView.setVisibility(GONE);
        addView(infoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TextView getInfoTextView() {
        return infoView;
    }

    private void applyConfiguration(MaterialIntroConfiguration configuration) {
        if (configuration == null) {
            return;
        }
        maskColor = configuration.getMaskColor();
        delayMillis = configuration.getDelayMillis();
        dismissOnTouch = configuration.isDismissOnTouch();
        infoView.setTextColor(configuration.getColorTextViewInfo());
        padding = configuration.getPadding();
        shapeType = configuration.getShapeType();
    }

    private void show(Activity activity) {
        if (preferencesManager.isDisplayed(usageId)) {
            return;
        }
        handler.postDelayed(() -> {
            if (activity.isFinishing() || target == null) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            shown = true;
        }, delayMillis);
    }

    /** Removes the overlay, marks its usage id as seen and tells the listener. */
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (!shown) {
            return;
        }
        shown = false;
        preferencesManager.setDisplayed(usageId);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target == null) {
            return;
        }
        int[] own = new int[2];
        int[] of = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(of);
        float l = of[0] - own[0] - padding;
        float t = of[1] - own[1] - padding;
        focus.set(l, t, l + target.getWidth() + 2 * padding, t + target.getHeight() + 2 * padding);
        if (infoView.getVisibility() == VISIBLE) {
            int h = infoView.getMeasuredHeight();
            int y = focus.centerY() < (bottom - top) / 2f ? (int) focus.bottom + dp(8) : (int) focus.top - dp(8) - h;
            infoView.layout(0, y, right - left, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        if (shapeType == ShapeType.CIRCLE) {
            float radius = Math.max(focus.width(), focus.height()) / 2f;
            maskPath.addCircle(focus.centerX(), focus.centerY(), radius, Path.Direction.CW);
        } else {
            maskPath.addRect(focus, Path.Direction.CW);
        }
        maskPaint.setColor(maskColor);
        canvas.drawPath(maskPath, maskPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onFocus = focus.contains(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onFocus || dismissOnTouch) {
                dismiss();
            }
            if (onFocus && performClick && target != null) {
                target.performClick();
            }
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        public Builder setMaskColor(int maskColor) {
            view.maskColor = maskColor;
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        /**
         * Stored only: nothing here reads this flag or iconEnabled, so no dot or icon is ever
         * drawn, unlike the library, which animates a dot on the target and shows an icon beside
         * the info text when these are enabled.
         */
        public Builder enableDotAnimation(boolean enabled) {
            view.dotAnimationEnabled = enabled;
            return this;
        }

        public Builder enableIcon(boolean enabled) {
            view.iconEnabled = enabled;
            return this;
        }

        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTargetPadding(int padding) {
            view.padding = padding;
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            view.shapeType = shapeType;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoView.setText(text);
            view.infoView.setGravity(Gravity.CENTER);
            view.infoView.setVisibility(VISIBLE);
            return this;
        }

        public Builder setTextColor(int color) {
            view.infoView.setTextColor(color);
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        public Builder setConfiguration(MaterialIntroConfiguration configuration) {
            view.applyConfiguration(configuration);
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialIntroView build() {
            return view;
        }

        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}
