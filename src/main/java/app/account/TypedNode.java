/*
 * Serializable generic node contract: read its descriptor, or obtain a node holding a new value.
 */
package app.account;

public interface TypedNode<T> extends SerializableMarker {
	
	T getDescriptor();
	
	TypedNode<T> withValue(T value);
	
}
