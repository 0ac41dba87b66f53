package app.account.sync;

import android.content.SharedPreferences;

import app.account.AccountStore;

public final class SharedPrefsReadContinuation extends C7.i_2 implements I7.e_2 {
   public final AccountStore prefs;

   public SharedPrefsReadContinuation(AccountStore prefs, A7.d_2 completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Object j(Object scope, Object completion) {
      T7.x_2 coroutineScope = (T7.x_2) scope;
      // The body runs immediately with Unit as its input. The result is whatever the primary
      // preferences hold, as read by L7.a_2.C.
      return ((SharedPrefsReadContinuation) this.m((A7.d_2) completion, coroutineScope)).q(w7.p_2.a);
   }

   @Override
   public final A7.d_2 m(A7.d_2 completion, Object value) {
      return new SharedPrefsReadContinuation(this.prefs, completion);
   }

   @Override
   public final Object q(Object result) {
      L7.a_2.R(result);
      return L7.a_2.C((SharedPreferences) this.prefs.primaryPrefs);
   }
}
