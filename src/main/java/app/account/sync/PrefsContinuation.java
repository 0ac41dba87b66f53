package app.account.sync;

import app.account.AccountStore;

/**
 * Holds the state of a suspended load: repository and key are saved across the suspension.
 */
public final class PrefsContinuation extends C7.c_2 {
   public AccountStore repository;
   public String key;
   public Object result;
   public final AccountStore store;
   public int label;

   public PrefsContinuation(AccountStore store, C7.c_2 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.store.load(this);
   }
}
