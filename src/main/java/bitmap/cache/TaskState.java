/*
 * Immutable pair of a ready flag and a version number. DEFAULT is not ready and has version 0.
 */
package bitmap.cache;

public final class TaskState {
    public static final TaskState DEFAULT = new TaskState(false, 0);
    public final boolean ready;
    public final int version;

    public TaskState(boolean ready, int version) {
        this.ready = ready;
        this.version = version;
    }
}
