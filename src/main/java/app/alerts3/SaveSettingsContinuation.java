/*
 * Starts the registration request inside a coroutine scope. Each instance carries the form values
 * and the saveLocally flag. invoke builds a copy through create, which holds the scope in result,
 * then runs invokeSuspend once. invokeSuspend passes that scope, a new SubmitRegistrationCoroutine
 * holding the same values, a RegisterResponseJob and an ActionDispatcher on the view model to
 * ApiCalls.execute.
 */
package app.alerts3;

import app.network.ApiCalls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dispatch.ActionDispatcher;

public final class SaveSettingsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String city;
    public final String countryCode;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String password;
    public final String phone;
    public final String postalCode;
    /**
     * Holds the CoroutineScope passed to create, not a computed value.
     */
    public Object result;
    /**
     * saveLocally is passed through unchanged to SubmitRegistrationCoroutine.
     */
    public final boolean saveLocally;
    public final String street;
    public final SetupViewModel viewModel;

    /**
     * The ten values are positional Strings, so a swapped pair is not caught by type checks.
     * create and invokeSuspend repeat the same order, so any change to the parameter list must be
     * made in all three places.
     */
    public SaveSettingsContinuation(SetupViewModel setupViewModel, String firstName, String lastName, String email, String phone, String street, String city, String postalCode, String countryCode, String password, boolean saveLocally, Continuation completion) {
        super(2, completion);
        this.viewModel = setupViewModel;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.password = password;
        this.saveLocally = saveLocally;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The argument is cast to the scope type; create stores it in result, and invokeSuspend
        // reads it back.
        SaveSettingsContinuation create = (SaveSettingsContinuation) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy gets the caller's completion, while this instance keeps its own.
        SaveSettingsContinuation continuation = new SaveSettingsContinuation(viewModel, firstName, lastName, email, phone, street, city, postalCode, countryCode, password, saveLocally, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the scope is read, so ApiCalls.execute is never
        // reached in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        // The received scope, the submit coroutine, the response job and an ActionDispatcher built
        // with 25 go to ApiCalls.execute together; both coroutines get a null completion.
        ApiCalls.execute(scope, new SubmitRegistrationCoroutine(viewModel, firstName, lastName, email, phone, street, city, postalCode, countryCode, password, saveLocally, null), new RegisterResponseJob(viewModel, null), new ActionDispatcher(viewModel, 25));
        return Unit.INSTANCE;
    }
}
