/*
 * Abstract serializable base type for authentication failures; it declares no members of its own.
 */
package auth;

import java.io.Serializable;

public abstract class AuthFailure implements Serializable {
}
