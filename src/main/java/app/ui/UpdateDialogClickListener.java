package app.ui;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.ui.fragments.UserFragment;

import app.alerts3.ClearSessionJob;
import app.alerts3.DownloadUrlJob;
import app.alerts3.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 starts the update download. Any other type cancels it and resets the shown progress to 0.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final UserFragment fragment;

   public UpdateDialogClickListener(UserFragment fragment, int type) {
      super();
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (type) {
         case 0: {
            UserFragment userFragment = this.fragment;
            Intrinsics.checkNotNullParameter(userFragment, "this$0");
            userFragment.getProgressDownloadDialog().show();
            FirebaseAnalytics analytics = userFragment.getFirebaseAnalytics();
            try {
               // An analytics failure is reported and swallowed so it never stops the download.
               analytics.a(null, "app_update_download");
            } catch (Exception e) {
               v5.b_2.a().b(e);
            }
            LoginViewModel vm = userFragment.getViewModel();
            // ClearSessionJob is launched before the download. Only the download job is stored in
            // vm.job.
            T7.y_2.u(androidx.lifecycle.c0_2.j(vm), null, 0, new ClearSessionJob(vm, null), 3);
            vm.job = T7.y_2.u(androidx.lifecycle.c0_2.j(vm), null, 0, new DownloadUrlJob(vm, null), 3);
            dialog.dismiss();
            return;
         }
         default: {
            // Cancels the running download
            UserFragment userFragment = this.fragment;
            Intrinsics.checkNotNullParameter(userFragment, "this$0");
            // The isFinishing check avoids dismissing while the activity is going away. The
            // progress is reset whether or not a dialog was open.
            if (!userFragment.U().isFinishing() && userFragment.getProgressDownloadDialog().isShowing()) {
               dialog.dismiss();
            }
            userFragment.updateDownloadProgress(0);
            LoginViewModel vm = userFragment.getViewModel();
            // This branch does not touch vm.job. It launches ClearSessionJob again.
            T7.y_2.u(androidx.lifecycle.c0_2.j(vm), null, 0, new ClearSessionJob(vm, null), 3);
            if (!userFragment.U().isFinishing() && userFragment.getProgressDownloadDialog().isShowing()) {
               userFragment.getProgressDownloadDialog().dismiss();
            }
            userFragment.updateDownloadProgress(0);
            return;
         }
      }
   }
}
