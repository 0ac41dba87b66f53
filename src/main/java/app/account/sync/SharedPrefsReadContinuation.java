/*
 * Reads the saved login response as a coroutine body. invoke creates a fresh copy and returns
 * whatever invokeSuspend produces. Only the primary preferences are read, even though AccountStore
 * also holds secondary ones, so data present only in the secondary store is not seen.
 */
package app.account.sync;

import app.account.AccountStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.util.LoginPrefsKt;

public final class SharedPrefsReadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AccountStore prefs;

   public SharedPrefsReadContinuation(AccountStore prefs, Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // The body runs immediately with Unit as its input. The result is whatever the primary
      // preferences hold, as read by LoginPrefsKt.readLoginResponse.
      return ((SharedPrefsReadContinuation) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SharedPrefsReadContinuation(this.prefs, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; invoke passes Unit, so on that path
      // it never throws.
      ResultKt.throwOnFailure(result);
      return LoginPrefsKt.readLoginResponse(this.prefs.primaryPrefs);
   }
}
