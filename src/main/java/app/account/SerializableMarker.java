package app.account;

import java.io.Serializable;

/**
 * Marker only; it adds no members to Serializable.
 */
public interface SerializableMarker extends Serializable {
	
	/*
	 * This interface marks a serializable class
	 */
	
}
