/*
 * Mutable holder whose one public field carries a data model reference.
 */
package app.analytics2;

import app.model.DataModel;

public final class ModelHolder {
    public DataModel model;
}
