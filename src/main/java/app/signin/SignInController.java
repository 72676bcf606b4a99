/*
 * Abstract view model contract for sign-in: subclasses expose a mutable state flow, handle an
 * activity result, and provide signOut2 and reset operations.
 */
package app.signin;

import androidx.activity.result.ActivityResult;

import app.coroutine.BaseViewModel;
import app.coroutine.CoroutineOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class SignInController extends BaseViewModel implements CoroutineOwner {

    public abstract MutableStateFlow signInFlow();

    public abstract void handleActivityResult(ActivityResult result);
    public abstract void signOut2();

    public abstract void reset();
}
