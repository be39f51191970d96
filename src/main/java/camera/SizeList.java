package camera;

import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The sizes a camera supports, kept sorted and grouped by their ratio.
 */
public final class SizeList {
    private final Map<Ratio, SortedSet<Size>> sizesByRatio = new TreeMap<>();

    public boolean add(Size size) {
        Ratio ratio = size.getRatio();
        SortedSet<Size> sizes = sizesByRatio.get(ratio);
        if (sizes == null) {
            sizes = new TreeSet<>();
            sizesByRatio.put(ratio, sizes);
        }
        return sizes.add(size);
    }

    public void remove(Size size) {
        Ratio ratio = size.getRatio();
        SortedSet<Size> sizes = sizesByRatio.get(ratio);
        if (sizes != null) {
            sizes.remove(size);
            if (sizes.isEmpty()) {
                sizesByRatio.remove(ratio);
            }
        }
    }

    public void clear() {
        sizesByRatio.clear();
    }

    public boolean isEmpty() {
        return sizesByRatio.isEmpty();
    }

    /**
     * Every size, of all ratios, from the smallest to the largest.
     */
    public SortedSet<Size> getSizes() {
        SortedSet<Size> all = new TreeSet<>();
        for (SortedSet<Size> sizes : sizesByRatio.values()) {
            all.addAll(sizes);
        }
        return all;
    }

    /**
     * The sizes of the given ratio, smallest first; empty when the ratio has none.
     */
    public SortedSet<Size> sizesFor(Ratio ratio) {
        SortedSet<Size> sizes = ratio == null ? null : sizesByRatio.get(ratio);
        return sizes == null ? new TreeSet<>() : new TreeSet<>(sizes);
    }
}
