/*
 * Button handlers for the app-update dialogs on the user screen. Type 0 confirms: it shows the
 * progress dialog, logs an analytics event, launches ClearSessionJob and DownloadUrlJob in the
 * login view model's scope, stores the download job on the view model and closes the clicked
 * dialog. Any other type closes the progress dialog, resets the shown progress to 0 and launches
 * ClearSessionJob again.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.ui.fragments.UserFragment;

import app.alerts3.ClearSessionJob;
import app.alerts3.DownloadUrlJob;
import app.alerts3.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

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
            // UserResponseHandler applies progress only while this dialog is showing, so the
            // dialog is shown before the download job starts.
            userFragment.getProgressDownloadDialog().show();
            FirebaseAnalytics analytics = userFragment.getFirebaseAnalytics();
            // Analytics errors go to Crashlytics, and the download still starts.
            try {
               analytics.logEvent("app_update_download", null);
            } catch (Exception e) {
               FirebaseCrashlytics.getInstance().recordException(e);
            }
            LoginViewModel vm = userFragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSessionJob(vm, null));
            // Only the download job is handed to setJob; the ClearSessionJob launched just before
            // is not stored.
            vm.setJob(BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadUrlJob(vm, null)));
            dialog.dismiss();
            return;
         }
         default: {
            // Cancels the running download
            UserFragment userFragment = this.fragment;
            Intrinsics.checkNotNullParameter(userFragment, "this$0");
            // Both dismiss steps require a live activity and a showing progress dialog. The
            // clicked dialog closes first, and the progress dialog itself closes further down.
            if (!userFragment.requireActivity().isFinishing() && userFragment.getProgressDownloadDialog().isShowing()) {
               dialog.dismiss();
            }
            // The shown progress is set to 0 both before and after the second check, so it reads 0
            // whichever branches run.
            userFragment.updateDownloadProgress(0);
            LoginViewModel vm = userFragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSessionJob(vm, null));
            if (!userFragment.requireActivity().isFinishing() && userFragment.getProgressDownloadDialog().isShowing()) {
               userFragment.getProgressDownloadDialog().dismiss();
            }
            userFragment.updateDownloadProgress(0);
            return;
         }
      }
   }
}
