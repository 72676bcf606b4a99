/*
 * Abstract, empty base type that adds only the Serializable contract.
 */
package app.base;

import java.io.Serializable;

public abstract class BaseModel2 implements Serializable {

}
