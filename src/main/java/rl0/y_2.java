/*
 * Holds one static java.util.logging Logger registered under the name okio.Okio.
 */
package rl0;

import java.util.logging.Logger;

public abstract class y_2 {
	public static final Logger a = Logger.getLogger("okio.Okio");
}
