/*
 * Closeable source contract: M takes a Buffer sink and a byte count and returns a long.
 */
package rl0;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

public interface k0_2 extends Closeable {
	long M(Buffer sink, long byteCount);
	Timeout timeout();
}
