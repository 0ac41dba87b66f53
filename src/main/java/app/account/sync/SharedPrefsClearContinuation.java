/*
 * Removes the "user" and "user_uuid" entries from both the primary and the secondary preferences
 * of an AccountStore, as a coroutine body. invoke creates a fresh copy and runs it at once with
 * Unit. The body never suspends, so it finishes before invoke returns.
 */
package app.account.sync;

import android.content.SharedPreferences;

import app.account.AccountStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SharedPrefsClearContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AccountStore prefs;

   public SharedPrefsClearContinuation(AccountStore prefs, Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      SharedPrefsClearContinuation continuation = (SharedPrefsClearContinuation) this.create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SharedPrefsClearContinuation(this.prefs, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; invoke passes Unit, so on that path
      // it never throws.
      ResultKt.throwOnFailure(result);
      AccountStore store = this.prefs;
      SharedPreferences preferences = store.primaryPrefs;
      // Each removal uses its own editor and apply. The change shows in memory at once and is
      // written to disk in the background, and removing a key that is absent has no effect.
      preferences.edit().remove("user").apply();
      preferences.edit().remove("user_uuid").apply();
      // The same two keys are removed from the secondary store, so neither store keeps a stale
      // user.
      preferences = store.secondaryPrefs;
      preferences.edit().remove("user").apply();
      preferences.edit().remove("user_uuid").apply();
      return Unit.INSTANCE;
   }
}
