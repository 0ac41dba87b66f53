package app.ui;

import com.gallevio.firehouse.ui.fragments.UserFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.alerts3.LoginFlowCoroutine;
import app.alerts3.LoginViewModel;

/**
 * Type 0 starts LoginFlowCoroutine, type 1 builds and returns the download progress dialog, and
 * any other type returns the fragment.
 */
public final class UserDialogAction extends Lambda implements Function0 {
   public final int type;
   public final UserFragment fragment;

   public UserDialogAction(UserFragment fragment, int type) {
      super(0);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (type) {
         case 0: {
            LoginViewModel vm = this.fragment.getViewModel();
            T7.y_2.u(androidx.lifecycle.c0_2.j(vm), null, 0, new LoginFlowCoroutine(vm, null), 3);
            return Unit.INSTANCE;
         }
         case 1: {
            // Builds the non-cancelable download progress dialog
            UserFragment userFragment = this.fragment;
            z4.b_2 builder = new z4.b_2(userFragment.V());
            // The dialog's only button is UpdateDialogClickListener type 1, which cancels the
            // download.
            builder.l(2131951723, new UpdateDialogClickListener(userFragment, 1));
            i.e_2 params = (i.e_2) builder.p;
            params.r = null;
            params.q = 2131493041;
            params.g = userFragment.r(2131951868);
            params.l = false;
            return builder.k();
         }
         default:
            return this.fragment;
      }
   }
}
