/*
 * Callback that receives one value of any type and returns nothing.
 */
package pool;

public interface Consumer {
    void accept(Object value);
}
