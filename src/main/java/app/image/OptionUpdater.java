/*
 * Callback that feeds an option's key bytes and value into a message digest.
 */
package app.image;

import java.security.MessageDigest;

public interface OptionUpdater {
  void update(byte[] key, Object value, MessageDigest messageDigest);
}
