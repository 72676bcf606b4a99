/*
 * Holds one static l3_2 instance, built at class load from a DefaultValueFactory created with 27.
 */
package app.skeleton;

import androidx.compose.runtime.l3_2;
import app.navigation.destination.DefaultValueFactory;

public abstract class SharedStates {

    public static final l3_2 sharedState = new l3_2(new DefaultValueFactory(27));

}
