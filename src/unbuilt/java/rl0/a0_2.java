package rl0;

import java.util.RandomAccess;

/**
 * List backed by the items array; offsets is stored next to it and plays no part in the lookups
 * shown.
 */
public final class a0_2 extends pf0.c_2 implements RandomAccess {
	public static final int d;
	public final l_2[] b;
	public final int[] c;

	static {
		d = 0;
	}

	public a0_2(l_2[] items, int[] offsets) {
		super(0);
		this.b = items;
		this.c = offsets;
	}

	@Override
	public final int b() {
		return this.b.length;
	}

	@Override
	public final boolean contains(Object obj) {
		// Anything that is not an l_2 (null included) is rejected before the typed lookup, so the
		// cast cannot fail.
		if (!(obj instanceof l_2)) {
			return false;
		}
		return super.contains((l_2) obj);
	}

	@Override
	public final Object get(int index) {
		return this.b[index];
	}

	@Override
	public final int indexOf(Object obj) {
		// Returns -1 for objects of any other type, matching the List contract.
		if (!(obj instanceof l_2)) {
			return -1;
		}
		return super.indexOf((l_2) obj);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof l_2)) {
			return -1;
		}
		return super.lastIndexOf((l_2) obj);
	}
}
