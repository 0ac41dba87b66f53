/*
 * Serialises a LoginResponse to JSON and stores it in SharedPreferences under the key "user".
 * invoke builds a copy through create and returns whatever its body returns, so callers see a
 * Boolean or null rather than Unit.
 */
package app.network.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.gallevio.firehouse.model.network.response.LoginResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class SaveLoginResponse extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final LoginResponse $response;
	public final SharedPreferences $sharedPreferences;

	public SaveLoginResponse(LoginResponse response, SharedPreferences $sharedPreferences, Continuation $completion) {
		super(2, $completion);
		this.$response = response;
		this.$sharedPreferences = $sharedPreferences;
	}

	@Override
	public final Object invoke(Object receiver, Object $completion) {
		CoroutineScope scope = (CoroutineScope) receiver;
		return ( (SaveLoginResponse) create(scope, (Continuation) $completion))
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation $completion) {
		return new SaveLoginResponse($response, $sharedPreferences, $completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		ResultKt.throwOnFailure($result);

		// Stays null when there is no response or serialisation yields null, so null means no
		// write was attempted, as distinct from false for a failed write.
		Boolean saved = null;
		if ($response != null) {
			Gson gson = new Gson();

			String str = GsonInstrumentation.toJson( gson, $response );

			if (str != null) {
				// commit writes synchronously and returns true only once the value has reached
				// storage.
				saved = Boolean.valueOf($sharedPreferences.edit()
						.putString("user", str)
						.commit());
			}
		}

		return saved;
	}
}
