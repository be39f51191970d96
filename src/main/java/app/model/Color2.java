/*
 * Wraps a packed int color; equality and hash use the int itself, while the text form ignores the
 * top byte.
 */
package app.model;

import java.io.Serializable;

public class Color2 implements Serializable {

    public final int value;

    public Color2(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Color2 color2 = (Color2) o;

        return value == color2.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // 0xFF3366CC is masked to 0x3366CC and printed "#3366CC"; %06X pads, so 0xFF prints
        // "#0000FF".
        return String.format("#%06X", (0xFFFFFF & value));
    }
}
