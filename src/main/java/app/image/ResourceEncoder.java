package app.image;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface ResourceEncoder {

  /**
   * Encodes the given data to the given file.
   *
   * @param data The data to write.
   * @param file The file to write the data to.
   * @param options The options for this load.
   */
  boolean encode(Object data, File file, Options options);

}
