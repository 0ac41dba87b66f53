/*
 * Observer callbacks for the user screen, chosen by type. Type 0 handles the user-details response
 * by its result code. Type 1 shows the version texts and the update status. Type 2 shows a
 * response message and reloads the user. Type 3 sends the user to login in a new task. Type 4
 * follows the update download: it installs the APK once a file path arrives and shows an error
 * otherwise. Any other type asks the user to confirm an action on a session. The types that read
 * the fragment's late-initialised binding or adapter must run only after its views exist.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;
import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.activities.LoginActivity;
import com.gallevio.firehouse.ui.fragments.UserFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.layout.FragmentUserBinding;
import ui.layout.SwitchLambda;
import app.toast.ToastUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.account.sync.DownloadProgress;
import app.alerts3.LoginViewModel;
import app.alerts3.UserLoadJob;
import app.email.UiEvent;
import app.email.UpdateApp;
import app.ui.adapter.SessionAdapter;
import app.ui.handlers.BaseActivity;

public final class UserResponseHandler extends Lambda implements Function1 {
   public final int type;
   public final UserFragment fragment;

   public UserResponseHandler(UserFragment fragment, int type) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // handled stays null unless type 4 receives a DownloadProgress, and while it is null the
      // error path runs.
      Unit handled = null;
      Unit unit = Unit.INSTANCE;
      UserFragment userFragment = fragment;
      switch (this.type) {
         case 0: {
            // A null response does nothing.
            ExtendedUserResponse response = (ExtendedUserResponse) value;
            if (response != null) {
               // Result codes: 0 fills the screen; 1, 3, 4 and 6 show the description as a toast;
               // 5 returns to login before the toast; 2 and any other code do nothing.
               int result = response.getResponseResult();
               if (result != 0) {
                  if (result != 1) {
                     if (result != 3 && result != 4) {
                        if (result != 5) {
                           if (result == 6) {
                              // The host serves as the toast's Context, and without a host no
                              // toast is shown.
                              Context ctx = userFragment.getHostListener();
                              if (ctx != null) {
                                 String desc = response.getResponseDescription();
                                 if (desc != null) {
                                    ToastUtils.makeToast(ctx, desc, Toast.LENGTH_SHORT).show();
                                 } else {
                                    Typeface typeface = ToastUtils.typeface;
                                    // A null description falls back to a fixed string resource.
                                    ToastUtils.makeToast(ctx, ctx.getString(2131951842), Toast.LENGTH_SHORT).show();
                                 }
                              }
                           }
                        } else {
                           // Session is no longer valid: back to login
                           Context loginContext = userFragment.requireActivity();
                           // Login is started before this activity is finished, so the user lands
                           // on the login screen when this one closes.
                           loginContext.startActivity(new Intent(loginContext, LoginActivity.class));
                           userFragment.requireActivity().finish();
                           // finish only requests closing, so the method goes on and still shows
                           // the message.
                           Context ctx = userFragment.getHostListener();
                           if (ctx != null) {
                              String desc = response.getResponseDescription();
                              if (desc != null) {
                                 ToastUtils.makeToast(ctx, desc, Toast.LENGTH_SHORT).show();
                              } else {
                                 Typeface typeface = ToastUtils.typeface;
                                 ToastUtils.makeToast(ctx, ctx.getString(2131951842), Toast.LENGTH_SHORT).show();
                              }
                           }
                        }
                     } else {
                        Context ctx = userFragment.getHostListener();
                        if (ctx != null) {
                           String desc = response.getResponseDescription();
                           if (desc != null) {
                              ToastUtils.makeToast(ctx, desc, Toast.LENGTH_SHORT).show();
                           } else {
                              Typeface typeface = ToastUtils.typeface;
                              ToastUtils.makeToast(ctx, ctx.getString(2131951842), Toast.LENGTH_SHORT).show();
                           }
                        }
                     }
                  } else {
                     Context ctx = userFragment.getHostListener();
                     if (ctx != null) {
                        String desc = response.getResponseDescription();
                        if (desc != null) {
                           ToastUtils.makeToast(ctx, desc, Toast.LENGTH_SHORT).show();
                        } else {
                           Typeface typeface = ToastUtils.typeface;
                           ToastUtils.makeToast(ctx, ctx.getString(2131951842), Toast.LENGTH_SHORT).show();
                        }
                     }
                  }
               } else {
                  FragmentUserBinding binding = userFragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  // On success the email is shown and the sessions are copied into a new ArrayList
                  // before submission. A null session list throws at that copy.
                  binding.emailText.setText(response.getEmail());
                  ArrayList sessions = new ArrayList((Collection) response.getUserSessions());
                  SessionAdapter adapter = userFragment.adapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("adapter");
                     throw null;
                  }
                  adapter.submitList(sessions);
               }
            }
            return unit;
         }
         case 1: {
            // A null update is ignored, and the version texts keep their previous values.
            UpdateApp update = (UpdateApp) value;
            if (update != null) {
               FragmentUserBinding binding = userFragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // The installed version text is fixed here, independent of update.newestAppVersion.
               Object[] versionArgs = {"3.0.3"};
               // The version string is passed as the format argument of the resource text.
               String versionText = userFragment.requireContext().getString(2131951684, versionArgs);
               binding.appVersionText.setText(versionText);
               FragmentUserBinding binding1 = userFragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // The newest version is shown whether or not an update is available.
               Object[] latestArgs = {update.newestAppVersion};
               String latestText = userFragment.requireContext().getString(2131951682, latestArgs);
               binding1.latestVersionText.setText(latestText);
               // With an update available, the button is shown. Otherwise it
               // is hidden. The status colour and text also differ between the
               // branches.
               if (update.updateAvailable) {
                  FragmentUserBinding binding2 = userFragment.binding;
                  if (binding2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding2.updateButton.setVisibility(View.VISIBLE);
                  FragmentUserBinding binding3 = userFragment.binding;
                  if (binding3 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  int color = ContextCompat.getColor(userFragment.requireContext(), 2131099702);
                  binding3.updateStatusText.setTextColor(color);
                  FragmentUserBinding binding4 = userFragment.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding4.updateStatusText.setText(2131951688);
               } else {
                  FragmentUserBinding binding2 = userFragment.binding;
                  if (binding2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding2.updateButton.setVisibility(View.GONE);
                  FragmentUserBinding binding3 = userFragment.binding;
                  if (binding3 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  int color = ContextCompat.getColor(userFragment.requireContext(), 2131099701);
                  binding3.updateStatusText.setTextColor(color);
                  FragmentUserBinding binding4 = userFragment.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding4.updateStatusText.setText(2131951695);
               }
            }
            return unit;
         }
         case 2: {
            // The value is dereferenced only when a host exists. A null value with no host
            // therefore passes, and the reload below still runs.
            BaseResponse response = (BaseResponse) value;
            BaseActivity host = userFragment.getHostListener();
            if (host != null) {
               host.showMessage(response.getResponseDescription());
            }
            LoginViewModel vm = userFragment.getViewModel();
            // The user is loaded again after every such response, whether or not a message was
            // shown.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserLoadJob(vm, null));
            return unit;
         }
         case 3: {
            BaseActivity host = userFragment.getHostListener();
            if (host != null) {
               // The message is shown through the current host before login starts.
               host.showMessage(userFragment.getString(2131951897));
            }
            Context context = userFragment.requireActivity();
            Intent intent = new Intent(context, LoginActivity.class);
            // Login opens in a fresh task, so Back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return unit;
         }
         case 4: {
            // Null content is ignored entirely: the dialog is not touched and no toast appears.
            Object result = ((UiEvent) value).getContent();
            if (result != null) {
               // If the content is the download's failure (a Throwable), progress is null and the
               // error branch below runs.
               DownloadProgress progress = (DownloadProgress) (result instanceof Throwable ? null : result);
               if (progress != null) {
                  // A progress without a filePath is still downloading, so only the percent below
                  // is applied.
                  String filePath = progress.filePath;
                  if (filePath != null) {
                     // Download finished: install the APK
                     if (!userFragment.requireActivity().isFinishing() && userFragment.getProgressDownloadDialog().isShowing()) {
                        userFragment.getProgressDownloadDialog().dismiss();
                     }
                     userFragment.updateDownloadProgress(0);
                     // The content URI comes from the FileProvider whose authority is the package
                     // name plus ".provider". getUriForFile throws if no provider with that
                     // authority is declared.
                     Uri uri = FileProvider.getUriForFile(userFragment.requireContext(),
                           userFragment.requireContext().getPackageName().concat(".provider"), new File(filePath));
                     Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(requireCon\u2026ider\", File(destination))");
                     Intent intent;
                     // From API 24 (N) the intent uses INSTALL_PACKAGE with the MIME type from the
                     // content resolver; below that it uses VIEW with the fixed APK MIME type.
                     // Both branches use the same content URI.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setDataAndType(uri, userFragment.requireContext().getContentResolver().getType(uri));
                        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     } else {
                        intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     }
                     userFragment.startActivity(intent);
                  }
                  int percent = progress.progress;
                  // Percentages of 0 or less are skipped, and others apply only while the dialog
                  // is showing. For example, 40 updates the bar during the download, but not after
                  // the dismissal above.
                  if (percent > 0 && userFragment.getProgressDownloadDialog().isShowing()) {
                     userFragment.updateDownloadProgress(percent);
                  }
                  // Every DownloadProgress, with or without a file, marks the event as handled and
                  // skips the error path.
                  handled = unit;
               }
               if (handled == null) {
                  if (!userFragment.requireActivity().isFinishing() && userFragment.getProgressDownloadDialog().isShowing()) {
                     userFragment.getProgressDownloadDialog().dismiss();
                  }
                  userFragment.updateDownloadProgress(0);
                  // Content that is a Throwable ends here: the dialog closes, the progress resets
                  // and a long toast appears.
                  ToastUtils.makeToast(userFragment.requireContext(), userFragment.getString(2131951842), Toast.LENGTH_LONG).show();
               }
            }
            return unit;
         }
         default: {
            UserSession session = (UserSession) value;
            // A null session throws here. Otherwise SwitchLambda case 22 carries the fragment and
            // the session into the confirm dialog.
            Intrinsics.checkNotNullParameter(session, "it");
            userFragment.showConfirmDialog(new SwitchLambda(22, userFragment, session));
            return unit;
         }
      }
   }
}
