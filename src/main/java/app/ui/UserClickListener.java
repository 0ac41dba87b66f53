package app.ui;

import android.view.View;

import com.gallevio.firehouse.ui.fragments.UserFragment;

import app.ui.handlers.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 asks for confirmation and then runs UserDialogAction type 0. Any other type asks whether
 * to download the update.
 */
public final class UserClickListener implements View.OnClickListener {
   public final int type;
   public final UserFragment fragment;

   public UserClickListener(UserFragment fragment, int type) {
      super();
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0: {
            UserFragment userFragment = this.fragment;
            Intrinsics.checkNotNullParameter(userFragment, "this$0");
            userFragment.showConfirmDialog(new UserDialogAction(userFragment, 0));
            return;
         }
         default: {
            UserFragment userFragment = this.fragment;
            Intrinsics.checkNotNullParameter(userFragment, "this$0");
            // Asks whether to download the app update
            z4.b_2 builder = new z4.b_2(userFragment.V());
            builder.j(2131952171);
            i.e_2 params = (i.e_2) builder.p;
            params.g = params.a.getText(2131952170);
            // The positive choice goes to UpdateDialogClickListener type 0, which shows the
            // progress dialog and starts the download.
            builder.m(2131952182, new UpdateDialogClickListener(userFragment, 0));
            builder.l(2131952016, new DialogDismissListener(4));
            builder.k();
            return;
         }
      }
   }
}
