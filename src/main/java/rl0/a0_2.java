/*
 * Read-only, random-access List view over a ByteString array: size and get read the array
 * directly, and the lookup methods fall through to AbstractList's linear search.
 */
package rl0;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

import okio.ByteString;

public final class a0_2 extends AbstractList implements RandomAccess {
	public static final int d;
	public final ByteString[] b;
	public final int[] c;

	static {
		d = 0;
	}

	public a0_2(ByteString[] items, int[] offsets) {
		super();
		this.b = items;
		this.c = offsets;
	}

	@Override
	public final int getSize() {
		return this.b.length;
	}

	@Override
	public final boolean contains(Object obj) {
		// Anything that is not a ByteString (null included) is rejected before the typed lookup, so the
		// cast cannot fail.
		if (!(obj instanceof ByteString)) {
			return false;
		}
		return super.contains((ByteString) obj);
	}

	@Override
	public final Object get(int index) {
		// There is no bounds check here, so an index outside 0..length-1 fails with the array's
		// ArrayIndexOutOfBoundsException.
		return this.b[index];
	}

	@Override
	public final int indexOf(Object obj) {
		// Any argument that is not a ByteString, null included, yields -1 without a search;
		// lastIndexOf below follows the same rule.
		if (!(obj instanceof ByteString)) {
			return -1;
		}
		return super.indexOf((ByteString) obj);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof ByteString)) {
			return -1;
		}
		return super.lastIndexOf((ByteString) obj);
	}
}
