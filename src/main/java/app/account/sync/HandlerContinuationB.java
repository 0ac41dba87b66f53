/*
 * Holds the suspended state of DelegatingAdapter.getLatestAlertUnit. On resume it stores the
 * result, flags label, and calls that method again with itself so it continues from its saved
 * label.
 */
package app.account.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.support.DelegatingAdapter;

public final class HandlerContinuationB extends ContinuationImpl {
   public Object result;
   public final DelegatingAdapter owner;
   public int label;

   public HandlerContinuationB(DelegatingAdapter owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getLatestAlertUnit(this);
   }
}
