/*
 * Pairs a non-empty string key with a default value and an OptionUpdater that writes the pair into
 * a digest. Equality and hashing use the key alone, so two options with one key but different
 * defaults or updaters are equal and share a slot in maps such as Options2's.
 */
package app.image;

import android.text.TextUtils;

import functions.IndexedLambda;

import unnamed.Utils;

/** A keyed option with a default value and an updater for digests. */
public final class Option {

  public static final IndexedLambda EMPTY_UPDATER = new IndexedLambda(2);

  public final String key;
  public final Object value;
  /**
   * Called by Options2.updateDigest with the cached key bytes and the stored value.
   */
  public final OptionUpdater transform;
  // Lazily computed bytes of the key.
  public volatile byte[] bytes;

  public static Option disk(Object value, String key) {
    return new Option(key, value, EMPTY_UPDATER);
  }

  public Option(String key, Object value, OptionUpdater updater) {
    // TextUtils.isEmpty is true for both null and "", so either key is rejected before any field
    // is set.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.transform = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return Utils.concat(new StringBuilder("Option{key='"), key, "'}");
  }
}
