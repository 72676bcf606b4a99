/*
 * Serializable, memberless parent of the singleton update-status objects.
 */
package update.status;

import java.io.Serializable;

public abstract class UpdateStatus implements Serializable {}
