/*
 * Serializable root type for screen states; EmptyUiState is one subtype.
 */
package app.checkout.state;

import java.io.Serializable;

public abstract class UiState implements Serializable {
}
