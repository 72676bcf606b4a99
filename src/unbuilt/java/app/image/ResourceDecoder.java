package app.image;

import java.io.IOException;

import resource.Resource;

public interface ResourceDecoder {

  /** Returns {@code true} if this decoder can decode the given source. */
  boolean handles(Object source, Options2 options) throws IOException;

  /**
   * Width and height are the requested target size for the decoded resource.
   */
  Resource decode(Object source, int width, int height, Options2 options)
          throws Exception;
}
