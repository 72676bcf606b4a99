package rl0;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Buffered source; the methods declaring EOFException throw it when too few bytes remain.
 */
public interface k_2 extends k0_2, ReadableByteChannel {
	void A0(long byteCount) throws EOFException;
	long D1(l_2 bytes);
	boolean F1(long offset, l_2 bytes);
	l_2 G0(long byteCount) throws EOFException;
	long K1() throws EOFException;
	long L(l_2 bytes);
	InputStream L1();
	String U(long limit) throws EOFException;
	String j1(Charset charset);
	i_2 m();
	int o1(a0_2 options);
	String p0() throws EOFException;
	e0_2 peek();
	long q0(j_2 sink);
	byte readByte() throws EOFException;
	int readInt() throws EOFException;
	short readShort() throws EOFException;
	/**
	 * Returns false instead of throwing when byteCount bytes cannot be buffered.
	 */
	boolean request(long byteCount);
	void skip(long byteCount);
	short t0() throws EOFException;
	int v1() throws EOFException;
}
