/*
 * Base type for one migration step, whose work runs in run.
 */
package com.ixlera.sdk.core.types.model.migration;

public abstract class BaseMigration {

    public abstract void run();

}
