package rl0;

import okio.ByteString;

public abstract class a_2 {
	// Standard Base64 alphabet
	public static final byte[] a;

	static {
		// Touches ByteString so that its static state is initialized before the tables are built.
		ByteString ignored = ByteString.EMPTY;
		a = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").getData$okio();
		// URL-safe alphabet; the result is discarded.
		ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
	}
}
