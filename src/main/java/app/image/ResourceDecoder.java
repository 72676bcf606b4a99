package app.image;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {

  /** Returns {@code true} if this decoder can decode the given source. */
  boolean handles(Object source, Options options) throws IOException;

  /**
   * Width and height are the requested target size for the decoded resource.
   */
  Resource decode(Object source, int width, int height, Options options)
          throws Exception;
}
