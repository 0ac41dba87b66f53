package app.network.flow;

import suspending.SuspendLambda;

import app.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import continuations.Continuation;
import functions.Function2;
import results.Results;

import units.Unit;

/**
 * Saves the user UUID in preferences under the "user_uuid" key.
 */
public final class SaveUserUuid extends SuspendLambda implements Function2
{
	public final SharedPreferences $sharedPreferences;
	public final String $uuid;

	public SaveUserUuid(SharedPreferences $sharedPreferences, String $uuid, Continuation $completion) {
		super(2, $completion);
		this.$sharedPreferences = $sharedPreferences;
		this.$uuid = $uuid;
	}

	@Override
	public final Object invoke(Object receiver, Object $completion) {
		CoroutineScope scope = (CoroutineScope) receiver;
		return ( (SaveUserUuid) create((Continuation) $completion, scope))
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Continuation $completion, Object value) {
		return new SaveUserUuid($sharedPreferences, $uuid, $completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Results.throwOnFailure($result);
		// commit blocks until written and returns whether it succeeded. A null $uuid removes the
		// key instead of storing a value.
		return Boolean.valueOf( this.$sharedPreferences.edit()
				.putString("user_uuid", $uuid)
				.commit());
	}
}
