/*
 * Abstract class with no members; it serves only as a common supertype.
 */
package app.onboarding.countryselect;

public abstract class CountryListIntent {
}
