/*
 * Callback that produces an object of any type each time create is called.
 */
package pool;

public interface Factory {
    Object create();
}
