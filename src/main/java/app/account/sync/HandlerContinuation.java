package app.account.sync;

import app.support.DelegatingAdapter;

/**
 * Holds the state of a suspended getAlertPhoneCall, and resumes it by calling it again with
 * itself.
 */
public final class HandlerContinuation extends C7.c_2 {
   public Object result;
   public final DelegatingAdapter owner;
   public int label;

   public HandlerContinuation(DelegatingAdapter owner, C7.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getAlertPhoneCall(0L, this);
   }
}
