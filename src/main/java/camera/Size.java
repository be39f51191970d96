package camera;

/**
 * An immutable width x height pair of a camera picture, preview or view. Sizes sort by area, then
 * by width, so the last size of a sorted set is the largest.
 */
public final class Size implements Comparable<Size> {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The same size turned by 90 degrees: width and height swap places.
     */
    public Size flip() {
        return new Size(height, width);
    }

    public Ratio getRatio() {
        return Ratio.of(width, height);
    }

    public Ratio getAspectRatio() {
        return getRatio();
    }

    @Override
    public int compareTo(Size another) {
        long area = (long) width * height;
        long anotherArea = (long) another.width * another.height;
        if (area != anotherArea) {
            return area < anotherArea ? -1 : 1;
        }
        return Integer.compare(width, another.width);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        Size size = (Size) o;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
