package app.account;

/**
 * A serializable node whose descriptor is replaced through withValue.
 */
public interface TypedNode extends SerializableMarker {
	
	AccountMenuSection getDescriptor();
	
	TypedNode withValue(AccountMenuSection value);
	
}
