package app.account.sync;

import android.content.SharedPreferences;

import app.account.AccountStore;

/**
 * Removes the stored user and its uuid from both the primary and secondary preferences.
 */
public final class SharedPrefsClearContinuation extends C7.i_2 implements I7.e_2 {
   public final AccountStore prefs;

   public SharedPrefsClearContinuation(AccountStore prefs, A7.d_2 completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Object j(Object scope, Object completion) {
      T7.x_2 coroutineScope = (T7.x_2) scope;
      SharedPrefsClearContinuation continuation = (SharedPrefsClearContinuation) this.m((A7.d_2) completion, coroutineScope);
      w7.p_2 unit = w7.p_2.a;
      continuation.q(unit);
      return unit;
   }

   @Override
   public final A7.d_2 m(A7.d_2 completion, Object value) {
      return new SharedPrefsClearContinuation(this.prefs, completion);
   }

   @Override
   public final Object q(Object result) {
      L7.a_2.R(result);
      AccountStore store = this.prefs;
      SharedPreferences preferences = (SharedPreferences) store.primaryPrefs;
      // Each removal uses its own editor. apply writes asynchronously, so this returns before the
      // disk write finishes.
      preferences.edit().remove("user").apply();
      preferences.edit().remove("user_uuid").apply();
      preferences = (SharedPreferences) store.secondaryPrefs;
      preferences.edit().remove("user").apply();
      preferences.edit().remove("user_uuid").apply();
      return w7.p_2.a;
   }
}
