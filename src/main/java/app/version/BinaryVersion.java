/*
 * Represents a version as an array of ints, with CURRENT fixed at 1, 0, 7 and an EMPTY instance
 * holding no numbers. isCompatibleWithCurrent passes CURRENT to the inherited f, and READER builds
 * a version from a stream.
 */
package app.version;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ranges.IntRange;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

public final class BinaryVersion extends ql.a_2 {

	public static final VersionReader READER = new VersionReader(null);
	public static final BinaryVersion CURRENT = new BinaryVersion(new int[]{1, 0, 7});
	public static final BinaryVersion EMPTY = new BinaryVersion();

	public BinaryVersion(int... numbers) {
		// Copies the varargs array before handing it to the superclass.
		super(Arrays.copyOf(numbers, numbers.length));
	}

	public boolean isCompatibleWithCurrent() {
		return f(CURRENT);
	}

	public static final class VersionReader {
		private VersionReader() {
		}

		public VersionReader(DefaultConstructorMarker marker) {
			this();
		}

		public BinaryVersion read(InputStream inputStream) throws IOException {
			DataInputStream dataInputStream = new DataInputStream(inputStream);
			// The stream holds a count followed by that many ints, so 3, 1, 0, 7 reads as 1, 0, 7.
			// A count of zero or less gives an empty range and a version with no numbers.
			IntRange range = new IntRange(1, dataInputStream.readInt());
			Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
			Iterator<Integer> iterator = range.iterator();
			while (iterator.hasNext()) {
				((IntIterator) iterator).b();
				collection.add(Integer.valueOf(dataInputStream.readInt()));
			}
			int[] versionParts = CollectionsKt.F0(collection);
			return new BinaryVersion(Arrays.copyOf(versionParts, versionParts.length));
		}
	}
}
