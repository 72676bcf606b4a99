/*
 * Buffered sink contract built on i0_2 and WritableByteChannel; the write methods return j_2 so
 * calls can be chained, and m returns a Buffer.
 */
package rl0;

import okio.Buffer;
import okio.ByteString;

import java.nio.channels.WritableByteChannel;

public interface j_2 extends i0_2, WritableByteChannel {
	j_2 B0(long value);
	j_2 P(ByteString bytes);
	j_2 d0(String text);
	j_2 d1(int count, byte[] source);
	@Override
	void flush();
	j_2 l1(long value);
	Buffer m();
	j_2 write(byte[] source);
	j_2 writeByte(int value);
	j_2 writeInt(int value);
	j_2 writeShort(int value);
}
