/*
 * Stores a user UUID string in SharedPreferences under "user_uuid" from inside a coroutine block.
 * invoke creates a copy bound to the caller's continuation and returns its body's result directly.
 */
package app.network.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class SaveUserUuid extends SuspendLambda implements Function2<Object, Object, Object>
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
		return ( (SaveUserUuid) create(scope, (Continuation) $completion))
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation $completion) {
		// The scope passed as value is not kept; only the preferences and the UUID carry over into
		// the copy.
		return new SaveUserUuid($sharedPreferences, $uuid, $completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		ResultKt.throwOnFailure($result);
		// commit blocks until the write finishes; its success flag is boxed so the suspend body
		// can return it as Object.
		return Boolean.valueOf( this.$sharedPreferences.edit()
				.putString("user_uuid", $uuid)
				.commit());
	}
}
