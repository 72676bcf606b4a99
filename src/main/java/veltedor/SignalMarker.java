package veltedor;

/**
 * Declares no methods; implementing types carry it as a tag.
 */
public interface SignalMarker {
}
