package rl0;

public abstract class a_2 {
	// Standard Base64 alphabet
	public static final byte[] a;

	static {
		// Touches l_2 so that its static state is initialized before the tables are built.
		l_2 ignored = l_2.d;
		a = bn0.e_2.k("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
		// URL-safe alphabet; the result is discarded.
		bn0.e_2.k("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
	}
}
