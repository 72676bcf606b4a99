/*
 * Closeable, flushable sink contract that takes a Buffer plus a byte count, with a Timeout.
 */
package rl0;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface i0_2 extends Closeable, Flushable {
	void B(Buffer source, long byteCount);
	@Override
	void close();
	@Override
	void flush();
	Timeout timeout();
}
