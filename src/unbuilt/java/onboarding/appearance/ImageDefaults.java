/*
 * One ShapeHolder, built once at class initialization, shared through the static defaultSpec
 * field.
 */
package onboarding.appearance;

import app.ui.screens2.ScreenContentLambda;
import composable.ShapeHolder;

public abstract class ImageDefaults
{

    public static final ShapeHolder defaultSpec =
            new ShapeHolder(732598269, new ScreenContentLambda(29), false);

}
