/*
 * A one-argument function, shared through INSTANCE, that maps a Call to its contactName. A null
 * input yields null.
 */
package app.account.sync;

import app.email.Call;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserIdSelector extends Lambda implements Function1 {
   public static final UserIdSelector INSTANCE = new UserIdSelector(1);

   public UserIdSelector(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      Call call = (Call) value;
      // A null Call returns null instead of throwing.
      return call != null ? call.contactName : null;
   }
}
