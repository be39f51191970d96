/*
 * Ratio.of reduces the pair with Euclid's gcd; equality, hashing and the string form work on that
 * reduced pair, while ordering uses the float quotient.
 */
package camera;

/**
 * A width:height ratio reduced by the greatest common divisor, so 1920x1080 and 1280x720 give the
 * same 16:9 ratio and fall into the same group of a SizeList.
 */
public final class Ratio implements Comparable<Ratio> {
    private final int x;
    private final int y;

    private Ratio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static Ratio of(int x, int y) {
        int gcd = gcd(x, y);
        // gcd is zero only for 0x0, which stays 0:0 instead of dividing by zero; of(1920, 1080)
        // finds gcd 120 and gives 16:9.
        if (gcd == 0) {
            return new Ratio(x, y);
        }
        return new Ratio(x / gcd, y / gcd);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Swapping a reduced pair keeps it reduced, so no new gcd is needed.
     */
    public Ratio inverse() {
        return new Ratio(y, x);
    }

    public float toFloat() {
        // Float division: a zero y gives Infinity or NaN rather than an exception.
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Ratio)) {
            return false;
        }
        Ratio ratio = (Ratio) o;
        return x == ratio.x && y == ratio.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }

    @Override
    public int compareTo(Ratio another) {
        return Float.compare(toFloat(), another.toFloat());
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
