/*
 * Reports a network failure to a stored callback: each run creates a new ApiNetworkError and
 * passes it on. invoke builds a copy via create bound to the given continuation and runs its body
 * synchronously, discarding the body's result.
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

public final class NetworkErrorForwarder extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final Lambda $callback;

	public NetworkErrorForwarder(Function1 callback, Continuation $completion) {
		// Arity 2 covers the receiver scope and the continuation that invoke takes.
		super(2, $completion);
		this.$callback = (Lambda) callback;
	}

	@Override
	public final Object invoke(Object receiver, Object $completion) {
		CoroutineScope scope = (CoroutineScope) receiver;
		NetworkErrorForwarder forwarder = (NetworkErrorForwarder) create(scope, (Continuation) $completion);
		Unit unit = Unit.INSTANCE;
		// invokeSuspend's return value is dropped, so invoke always yields Unit.
		forwarder.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation $completion) {
		return new NetworkErrorForwarder((Function1) $callback, $completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		ResultKt.throwOnFailure($result);
		ApiNetworkError result = new ApiNetworkError();
		((Function1) $callback).invoke(result);
		return Unit.INSTANCE;
	}
}
