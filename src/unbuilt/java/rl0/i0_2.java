package rl0;

import java.io.Closeable;
import java.io.Flushable;

public interface i0_2 extends Closeable, Flushable {
	/**
	 * Writes byteCount bytes taken from source.
	 */
	void B(i_2 source, long byteCount);
	@Override
	void close();
	@Override
	void flush();
	m0_2 timeout();
}
