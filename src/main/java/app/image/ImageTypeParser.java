package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Reads image metadata from the header of image data.
 */
public interface ImageTypeParser {

  /**
   * Returns the image type of the data in the given buffer.
   */
  ImageType getType(ByteBuffer buffer) throws IOException;

  /**
   * Byte buffers for reading are borrowed from the pool. The meaning of the returned int is
   * defined by implementations.
   */
  int getSize(InputStream stream, ArrayPool byteArrayPool) throws IOException;

  /**
   * Returns the image type of the data in the given stream.
   */
  ImageType getType(InputStream stream) throws IOException;

  /**
   * Buffer variant of getSize, which also borrows its scratch arrays from the pool.
   */
  int getSize(ByteBuffer buffer, ArrayPool byteArrayPool) throws IOException;
}
