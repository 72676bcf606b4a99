/*
 * Buffered source contract built on k0_2 and ReadableByteChannel. readByte, readInt and readShort,
 * along with several one- or two-letter readers, declare EOFException. request answers with a
 * boolean and declares no exception. The contract also exposes a Buffer through m, a
 * BufferedSource through peek, an InputStream through L1, and accepts Options in o1.
 */
package rl0;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;

public interface k_2 extends k0_2, ReadableByteChannel {
	void A0(long byteCount) throws EOFException;
	long D1(ByteString bytes);
	boolean F1(long offset, ByteString bytes);
	ByteString G0(long byteCount) throws EOFException;
	long K1() throws EOFException;
	long L(ByteString bytes);
	InputStream L1();
	String U(long limit) throws EOFException;
	String j1(Charset charset);
	Buffer m();
	int o1(Options options);
	String p0() throws EOFException;
	BufferedSource peek();
	long q0(j_2 sink);
	byte readByte() throws EOFException;
	int readInt() throws EOFException;
	short readShort() throws EOFException;
	boolean request(long byteCount);
	void skip(long byteCount);
	short t0() throws EOFException;
	int v1() throws EOFException;
}
