/*
 * Immutable width and height pair with value equality, separate from the camera.Size used by the
 * picture classes.
 */
package app.geometry;

public final class Size {
    private final int width;
    private final int height;

    public Size( int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals( Object other) {
        // The same reference is equal; otherwise only another Size with equal width and height is.
        if (this != other) {
            if (other instanceof Size) {
                if (this.width == ((Size) other).width) {
                    if (this.height == ((Size) other).height) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: 3x4 hashes to 97; equal sizes hash alike, as equals requires.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    public final int getWidth() {
        return this.width;
    }
}
