package app.model;

/**
 * The model that {@link app.analytics2.ModelHolder} keeps; no caller reads a member.
 */
public interface DataModel {
}
