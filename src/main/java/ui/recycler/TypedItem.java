/*
 * Carries an immutable integer that TypedAdapter uses as the view type.
 */
package ui.recycler;

public class TypedItem {
    private final int type;

    public TypedItem(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
