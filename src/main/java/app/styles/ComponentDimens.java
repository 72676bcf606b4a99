/*
 * Three constant float sizes, 18, 22 and 0, set in a static initializer.
 */
package app.styles;

public abstract class ComponentDimens {

	public static final float LARGE_SIZE;
	public static final float MEDIUM_SIZE;
	public static final float ZERO_SIZE;

	static {
			MEDIUM_SIZE = 18;
			LARGE_SIZE = 22;
			ZERO_SIZE = 0;
	}
}
