package app.account.sync;

import android.content.SharedPreferences;

import app.account.AccountStore;

public final class UserUuidContinuation extends C7.i_2 implements I7.e_2 {
   public final AccountStore prefs;

   public UserUuidContinuation(AccountStore prefs, A7.d_2 completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Object j(Object scope, Object completion) {
      T7.x_2 coroutineScope = (T7.x_2) scope;
      return ((UserUuidContinuation) this.m((A7.d_2) completion, coroutineScope)).q(w7.p_2.a);
   }

   @Override
   public final A7.d_2 m(A7.d_2 completion, Object value) {
      return new UserUuidContinuation(this.prefs, completion);
   }

   @Override
   public final Object q(Object result) {
      L7.a_2.R(result);
      // A missing uuid comes back as an empty string, never null. Callers cannot tell it apart
      // from a stored empty value.
      String uuid = ((SharedPreferences) this.prefs.primaryPrefs).getString("user_uuid", null);
      if (uuid == null) {
         uuid = "";
      }

      return uuid;
   }
}
