package app.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Keys feed a digest, so equal keys must produce identical digest bytes. CHARSET fixes the
 * encoding of strings to UTF-8.
 */
public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Adds all uniquely identifying information to the given digest.
   *
   * @param messageDigest the digest to update.
   */
  void updateDigest(MessageDigest messageDigest);

  /**
   * Subclasses should always implement and check that all contents of the current class are
   * considered in the equals method.
   */
  @Override
  boolean equals(Object o);

  /**
   * Subclasses should always implement this consistently with equals.
   */
  @Override
  int hashCode();
}
