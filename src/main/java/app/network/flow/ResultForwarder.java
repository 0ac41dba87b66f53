/*
 * Passes the value held by a FailureResponse to a stored one-argument callback when the coroutine
 * block runs. create carries both the callback and the response into the copy, and invoke runs
 * that copy's body immediately, always returning Unit.
 */
package app.network.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import responses.FailureResponse;
import kotlin.ResultKt;

import kotlin.Unit;

public final class ResultForwarder extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final Lambda $callback;
	/**
	 * Read only when the body runs, so it must be non-null by then or reading its value field
	 * throws NullPointerException.
	 */
	public final FailureResponse $value;

	public ResultForwarder(Function1 callback, FailureResponse $outer, Continuation $completion) {
		super(2, $completion);
		this.$callback = (Lambda) callback;
		this.$value = $outer;
	}

	@Override
	public final Object invoke(Object receiver, Object $completion) {
		CoroutineScope scope = (CoroutineScope) receiver;
		ResultForwarder forwarder = (ResultForwarder) create(scope, (Continuation) $completion);
		Unit unit = Unit.INSTANCE;
		forwarder.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation $completion) {
		return new ResultForwarder((Function1) $callback, $value, $completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		// A failed resume value is rethrown before the callback is called.
		ResultKt.throwOnFailure($result);
		Object result = $value.value;
		((Function1) $callback).invoke(result);
		return Unit.INSTANCE;
	}
}
