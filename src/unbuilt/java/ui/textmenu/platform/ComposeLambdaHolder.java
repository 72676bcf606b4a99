/*
 * Builds two ShapeHolders at class initialization: FIRST_LAMBDA wraps
 * ComposeUiLambda.SECOND_LAMBDA and SECOND_LAMBDA wraps DEFAULT_LAMBDA, both with false.
 */
package ui.textmenu.platform;

import app.lambdas.ShapeHolder;

public abstract class ComposeLambdaHolder
{

    public static final ShapeHolder FIRST_LAMBDA;

    public static final ShapeHolder SECOND_LAMBDA;

    static 
    {
        FIRST_LAMBDA = new ShapeHolder(636288403, ComposeUiLambda.SECOND_LAMBDA, false);
        SECOND_LAMBDA = new ShapeHolder(-1357803046, ComposeUiLambda.DEFAULT_LAMBDA, false);
    }
}
