package app.account.sync;

import app.email.Call;

public final class UserIdSelector extends J7.l_2 implements I7.c_2 {
   public static final UserIdSelector INSTANCE = new UserIdSelector(1);

   public UserIdSelector(int arity) {
      super(arity);
   }

   @Override
   public final Object k(Object value) {
      Call call = (Call) value;
      // A null call yields a null name instead of throwing.
      return call != null ? call.contactName : null;
   }
}
