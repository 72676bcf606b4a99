/*
 * Sorts variable types into five kinds, each pairing an int given as a load opcode with a lk0.q_2
 * stack size of SINGLE or DOUBLE. d maps a type to its kind. b combines that kind with a slot's
 * offset into a q_2. c hands out a single cached q_2 for a reference at offset 0.
 */
package rk0;

import yj0.a0_2;

public enum r_2 {
	INTEGER(21, lk0.q_2.SINGLE),
	LONG(22, lk0.q_2.DOUBLE),
	FLOAT(23, lk0.q_2.SINGLE),
	DOUBLE(24, lk0.q_2.DOUBLE),
	REFERENCE(25, lk0.q_2.SINGLE);

	public static q_2 i;
	public final int a;
	public final lk0.q_2 b;

	r_2(int loadOpcode, lk0.q_2 stackSize) {
		this.a = loadOpcode;
		this.b = stackSize;
	}

	public static p_2 a(yj0.o_2 target) {
		return new p_2(target, n_2.INSTANCE);
	}

	public static q_2 b(a0_2 slot) {
		r_2 kind = d(slot.getType());
		int offset = slot.getOffset();
		return new q_2(kind, offset);
	}

	// Lazily creates and caches the access for the reference at offset 0.
	public static lk0.p_2 c() {
		q_2 instance = r_2.i;
		q_2 created;
		if (instance != null) {
			created = null;
		} else {
			created = new q_2(REFERENCE, 0);
		}
		if (created == null) {
			return instance;
		}
		r_2.i = created;
		return created;
	}

	public static r_2 d(ak0.q_2 type) {
		// Only long, double and float get kinds of their own. Every other non-void primitive, such
		// as boolean or char, maps to INTEGER, and every non-primitive type maps to REFERENCE.
		if(type.isPrimitive()) {
			if(type.N0(long.class)) {
				return LONG;
			} else if(type.N0(double.class)) {
				return DOUBLE;
			} else if(type.N0(float.class)) {
				return FLOAT;
			} else if(type.N0(void.class)) {
				throw new IllegalArgumentException("Variable type cannot be void");
			} else {
				return INTEGER;
			}
		} else {
			return REFERENCE;
		}
	}
}
