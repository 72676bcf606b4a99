/*
 * Declares no members, so implementing types only gain this marker type.
 */
package app.feature.storedetails;

public interface Marker2 {
}
