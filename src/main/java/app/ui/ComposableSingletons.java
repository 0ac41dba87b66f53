/*
 * Wraps the two button-text lambdas in ComposableLambdaHolder once, when the class loads. Each
 * holder gets a fixed integer key and false as its third argument, so callers share these
 * instances instead of allocating new lambdas.
 */
package app.ui;

import app.lambdas.ComposableLambdaHolder;

public abstract class ComposableSingletons {
    public static final ComposableLambdaHolder buttonLambdaOne;
    public static final ComposableLambdaHolder buttonLambdaTwo;

    static {
        ButtonTextComposable primaryInstance = ButtonTextComposable.primaryInstance;
        buttonLambdaOne = new ComposableLambdaHolder(-1780303103, primaryInstance, false);
        ButtonTextComposable secondaryInstance = ButtonTextComposable.secondaryInstance;
        buttonLambdaTwo = new ComposableLambdaHolder(1697125671, secondaryInstance, false);
    }
}
