/*
 * Holds option-to-value pairs and answers lookups that fall back to each option's default.
 * updateDigest walks the map in index order, caching each key's UTF-8 bytes on the Option on first
 * use and passing them with the stored value to that option's updater. Equality and hashing
 * delegate to the map.
 */
package app.image;

import java.security.MessageDigest;

import util.HashCodeArrayMap;

/**
 * Stores option values keyed by {@link Option}.
 */
public final class Options2 implements Key {
  public final HashCodeArrayMap values = new HashCodeArrayMap(0);

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    for (int x = 0; x < values.size; x++) {
      Option option = (Option) values.keyAt(x);
      Object value = values.valueAt(x);
      OptionUpdater callback = option.transform;
      // The cache lives on the Option itself, so later digests from any Options2 holding that
      // option reuse the same bytes.
      if (option.bytes == null) {
        option.bytes = option.key.getBytes(Key.CHARSET);
      }
      callback.update(option.bytes, value, messageDigest);
    }
  }

  public Object get(Option option) {
    // An option absent from the map yields option.value, its default.
    return values.containsKey(option) ? values.get(option) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options2) {
      Options2 other = (Options2) o;
      return values.equals(other.values);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
