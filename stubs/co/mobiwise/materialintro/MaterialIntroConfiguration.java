// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves: the look and behaviour shared by several intro views.
package co.mobiwise.materialintro;

import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Holds settings that MaterialIntroView.Builder.setConfiguration copies into the view; defaults
 * match the view's own, except padding, which the view leaves at 0.
 */
public class MaterialIntroConfiguration {
    private int maskColor = 0x70000000;
    private long delayMillis = 500L;
    private boolean dismissOnTouch;
    private int colorTextViewInfo = 0xFF000000;
    private int padding = 10;
    private ShapeType shapeType = ShapeType.CIRCLE;

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public int getColorTextViewInfo() {
        return colorTextViewInfo;
    }

    public void setColorTextViewInfo(int colorTextViewInfo) {
        this.colorTextViewInfo = colorTextViewInfo;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }
}
