package rl0;

import java.io.Closeable;

public interface k0_2 extends Closeable {
	/**
	 * Reads up to byteCount bytes into sink and returns the count read.
	 */
	long M(i_2 sink, long byteCount);
	m0_2 timeout();
}
