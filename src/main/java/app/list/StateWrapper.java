/*
 * Adapts an AddressApi into a StateSetter by writing each new value straight into its value field;
 * two wrappers are equal when their delegates are equal.
 */
package app.list;

public final class StateWrapper implements StateSetter {
  public final AddressApi delegate;

  /** Constructs a StateWrapper. */
  public StateWrapper(AddressApi delegate) {
    this.delegate = delegate;
  }

  @Override
  public void setValue(StateValue newValue) {
    delegate.value = newValue;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null) {
      return false;
    }

    if (getClass() != obj.getClass()) {
      return false;
    }

    StateWrapper other = (StateWrapper) obj;
    // A null delegate makes this comparison, and hashCode, throw NullPointerException.
    if (!delegate.equals(other.delegate)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash works out to 31 * classHash + delegateHash, so equal delegates give equal hashes,
    // as equals requires.
    int prime = 31;
    int result = 0;

    result = prime * result + getClass().hashCode();

    result = prime * result + delegate.hashCode();
    return result;
  }
}
