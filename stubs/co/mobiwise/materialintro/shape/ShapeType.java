// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves: the shape of the focus hole.
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    CIRCLE,
    RECTANGLE
}
