/*
 * Empty interface with no methods; implementing it only attaches a type.
 */
package continuations;

public interface ExecutionMarker {
}
