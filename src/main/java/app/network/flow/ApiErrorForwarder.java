/*
 * Builds a fresh ApiNetworkError and hands it to a stored one-argument callback when the coroutine
 * block runs. invoke copies the block through create with the caller's continuation, then calls
 * invokeSuspend at once, so the callback fires before invoke returns.
 */
package app.network.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import com.gallevio.firehouse.network.ApiNetworkError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class ApiErrorForwarder extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final Lambda $callback;

	public ApiErrorForwarder(Function1 callback, Continuation $completion) {
		super(2, $completion);
		// Any Function1 that is not a Kotlin Lambda subclass fails this cast with
		// ClassCastException.
		this.$callback = (Lambda) callback;
	}

	@Override
	public final Object invoke(Object receiver, Object $completion) {
		CoroutineScope scope = (CoroutineScope) receiver;
		ApiErrorForwarder forwarder = (ApiErrorForwarder) create(scope, (Continuation) $completion);
		Unit unit = Unit.INSTANCE;
		forwarder.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation $completion) {
		return new ApiErrorForwarder((Function1) $callback, $completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		// A failed resume value is rethrown here, so the callback is never reached.
		ResultKt.throwOnFailure($result);
		ApiNetworkError result = new ApiNetworkError();

		((Function1) $callback).invoke(result);
		return Unit.INSTANCE;
	}
}
