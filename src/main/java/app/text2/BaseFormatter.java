/*
 * Stateless base class; both constructors do nothing, and the int argument is ignored.
 */
package app.text2;

public class BaseFormatter {
    public BaseFormatter() {
    }

    public BaseFormatter(int i) {
    }
}
