/*
 * Holds the suspended state of AccountStore.load. On resume it stores the result, flags label, and
 * calls load again with itself. load continues from the saved label and can use the repository and
 * key fields.
 */
package app.account.sync;

import app.account.AccountStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PrefsContinuation extends ContinuationImpl {
   public AccountStore repository;
   public String key;
   public Object result;
   public final AccountStore store;
   public int label;

   public PrefsContinuation(AccountStore store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.store.load(this);
   }
}
