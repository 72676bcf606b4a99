/*
 * Empty abstract base that implements the icon marker interface and adds no state or behaviour.
 */
package app.input2;

public abstract class InputIconTypeBase implements InputIconType {
}
