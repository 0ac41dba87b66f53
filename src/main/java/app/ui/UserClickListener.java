/*
 * Click handlers for the user screen, chosen by type. Type 0 passes UserDialogAction case 0, which
 * launches the login-flow coroutine, to the fragment's showConfirmDialog. Any other type builds an
 * update prompt whose positive button runs UpdateDialogClickListener type 0, which shows the
 * progress dialog and starts the download.
 */
package app.ui;

import android.view.View;

import com.gallevio.firehouse.ui.fragments.UserFragment;

import app.ui.handlers.DialogDismissListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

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
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(userFragment.requireContext());
            builder.setTitle(2131952171);
            builder.setMessage(builder.getContext().getText(2131952170));
            // The positive button's listener itself dismisses the prompt after it starts the
            // download.
            builder.setPositiveButton(2131952182, new UpdateDialogClickListener(userFragment, 0));
            builder.setNegativeButton(2131952016, new DialogDismissListener(4));
            builder.show();
            return;
         }
      }
   }
}
