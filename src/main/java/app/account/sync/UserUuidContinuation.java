/*
 * Reads "user_uuid" from the primary preferences of an AccountStore as a coroutine body. invoke
 * creates a fresh copy and returns the body's result directly, since it never suspends.
 */
package app.account.sync;

import app.account.AccountStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class UserUuidContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AccountStore prefs;

   public UserUuidContinuation(AccountStore prefs, Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((UserUuidContinuation) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UserUuidContinuation(this.prefs, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; invoke passes Unit, so on that path
      // it never throws.
      ResultKt.throwOnFailure(result);
      String uuid = this.prefs.primaryPrefs.getString("user_uuid", null);
      // A missing key gives an empty string, never null. For example, after
      // SharedPrefsClearContinuation removes "user_uuid", this returns "".
      if (uuid == null) {
         uuid = "";
      }

      return uuid;
   }
}
