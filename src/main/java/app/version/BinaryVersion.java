package app.version;

import hk.g_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import mk.f_2;

import app.util2.h0_2;
import app.util2.p_2;

public final class BinaryVersion extends ql.a_2 {

	public static final VersionReader READER = new VersionReader(null);
	public static final BinaryVersion CURRENT = new BinaryVersion(new int[]{1, 0, 7});
	public static final BinaryVersion EMPTY = new BinaryVersion();

	/**
	 * The array is copied, so later changes to the caller's array do not alter this version.
	 */
	public BinaryVersion(int... numbers) {
		super(Arrays.copyOf(numbers, numbers.length));
	}

	/**
	 * Compatibility is decided by f against CURRENT, which is 1.0.7.
	 */
	public boolean isCompatibleWithCurrent() {
		return f(CURRENT);
	}

	public static final class VersionReader {
		private VersionReader() {
		}

		public VersionReader(g_2 marker) {
			this();
		}

		/**
		 * Reads a big-endian int that sets the range, then one more int per range element. A
		 * stream that ends early throws EOFException.
		 */
		public BinaryVersion read(InputStream inputStream) throws IOException {
			DataInputStream dataInputStream = new DataInputStream(inputStream);
			f_2 range = new f_2(1, dataInputStream.readInt());
			Collection collection = new ArrayList(p_2.u(range, 10));
			Iterator<Integer> iterator = range.iterator();
			// Each step's value is discarded; the loop only paces the reads.
			while (iterator.hasNext()) {
				((h0_2) iterator).b();
				collection.add(Integer.valueOf(dataInputStream.readInt()));
			}
			int[] versionParts = p_2.F0(collection);
			return new BinaryVersion(Arrays.copyOf(versionParts, versionParts.length));
		}
	}
}
