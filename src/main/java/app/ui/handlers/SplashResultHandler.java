/*
 * One-argument callbacks for SplashActivity, where kind picks which result is handled. Kind 0
 * receives a pair whose second slot is a BaseResponse. A result of 0 leads, depending on the
 * launch intent's extras, to an update check, an invite login or plain navigation; any other
 * outcome sends the user to LoginActivity. Other kinds receive SplashEvent values, such as the
 * UpdateApp event posted by kind 0, and end in navigateNext unless an update is available. In that
 * case an APK download starts, and ApkInstallReceiver is registered for its completion. Every call
 * returns Unit.
 */
package app.ui.handlers;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import app.alerts3.InviteLoginCoroutine;
import app.alerts3.SplashViewModel;
import app.email.GroupInvite;
import app.email.UpdateApp;
import app.email.SplashEvent;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.ui.activities.LoginActivity;
import com.gallevio.firehouse.ui.activities.SplashActivity;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.toast.ToastUtils;
import util.StringUtils;
import app.data.AlertStore;

public final class SplashResultHandler extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SplashActivity activity;

    public /* synthetic */ SplashResultHandler(SplashActivity splashActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Stays null when the download-service lookup below does not yield a DownloadManager, and
        // no request is enqueued in that case.
        DownloadManager downloadManager = null;
        // Set to Unit once the extras branch has run; if it is still null, the intent carried no
        // extras and navigation falls through to navigateNext.
        Object handled = null;
        switch (this.kind) {
            case 0: {
                Pair resource = (Pair) obj;
                SplashActivity splashActivity = this.activity;
                // A null pair, a null response or any result other than 0 all end in the
                // LoginActivity path at the bottom of this case.
                if (resource != null) {
                    BaseResponse baseResponse = (BaseResponse) resource.getSecond();
                    if (baseResponse != null && baseResponse.getResponseResult() == 0) {
                        int i = SplashActivity.INITIAL_VALUE;
                        Intent intent = splashActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "intent");
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // The extras are checked in order: the update flag wins over an invite
                            // token, and only when neither applies does the splash move straight
                            // on.
                            boolean updateApp = extras.getBoolean("DATA_UPDATE_APP");
                            String string = extras.getString("INVITE_TOKEN");
                            // The notification id defaults to 0 when the extra is missing.
                            int notificationId = extras.getInt("NOTIFICATION_ID", 0);
                            if (updateApp) {
                                SplashViewModel viewModel = splashActivity.viewModel();
                                AlertStore store;
                                // The UpdateApp event carries the remote-config version name and
                                // the store's update check, and the SplashEvent branch below
                                // decides from updateAvailable whether to download.
                                viewModel.events.setValue(new UpdateApp((store = viewModel.store).remoteConfig.getString("latest_app_version_name"), store.isUpdateAvailable()));
                            } else if (string != null && string.length() != 0) {
                                // A null or empty token counts as no invite.
                                SplashViewModel viewModel = splashActivity.viewModel();
                                // The invite login runs in viewModelScope and receives both the
                                // token and the notification id.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InviteLoginCoroutine(viewModel, string, notificationId, null));
                            } else {
                                splashActivity.navigateNext();
                            }
                            handled = unit;
                        }
                        if (handled == null) {
                            splashActivity.navigateNext();
                        }
                        return unit;
                    }
                }
                int i2 = SplashActivity.INITIAL_VALUE;
                splashActivity.getClass();
                splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
                // Calling finish() after startActivity removes the splash from the back stack.
                splashActivity.finish();
                return unit;
            }
            default:
                SplashEvent splashEvent = (SplashEvent) obj;
                boolean isGroupInvite = splashEvent instanceof GroupInvite;
                SplashActivity splashActivity2 = this.activity;
                if (isGroupInvite) {
                    GroupInvite groupInvite = (GroupInvite) splashEvent;
                    groupInvite.getClass();
                    // Message priority is the server description, then the event's string
                    // resource, then the generic connection-failure text.
                    String str = groupInvite.responseDescription;
                    if (str == null) {
                        Integer num = groupInvite.errorStringResource;
                        str = splashActivity2.getString(num != null ? num.intValue() : R.string.err_failed_to_connect_to_server);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(\n             …                        )");
                    }
                    Typeface typeface = ToastUtils.typeface;
                    ToastUtils.makeIconToast(splashActivity2, str, ContextCompat.getDrawable(splashActivity2, R.drawable.ic_close_white), ContextCompat.getColor(splashActivity2, R.color.errorColorPrimary), ContextCompat.getColor(splashActivity2, R.color.colorAccent), Toast.LENGTH_LONG).show();
                    NotificationManagerCompat from = NotificationManagerCompat.from(splashActivity2);
                    Intrinsics.checkNotNullExpressionValue(from, "from(context)");
                    // The notification whose id the event carries is cancelled after the toast is
                    // shown.
                    from.cancel(groupInvite.notificationId);
                    int i3 = SplashActivity.INITIAL_VALUE;
                    splashActivity2.navigateNext();
                } else if (splashEvent instanceof UpdateApp) {
                    if (((UpdateApp) splashEvent).updateAvailable) {
                        int i4 = SplashActivity.INITIAL_VALUE;
                        splashActivity2.getClass();
                        // The destination path under the public Download directory; its file name
                        // must match the one given to setDestinationInExternalPublicDir.
                        String str2 = StringUtils.concat(Environment.getExternalStorageDirectory().toString(), "/Download/hasici_vyjezdova_sms.apk");
                        SplashViewModel viewModel = splashActivity2.viewModel();
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(viewModel.apkUrl));
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "hasici_vyjezdova_sms.apk");
                        request.setDescription(splashActivity2.getString(R.string.loc_receive_new_apk_version));
                        request.setTitle(splashActivity2.getString(R.string.loc_receive_new_apk_version));
                        // The same path as a file URI; setDestinationUri below replaces the
                        // earlier public-directory destination with it.
                        Uri parse = Uri.parse("file://" + str2);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"file://$destination\")");
                        File file = new File(str2);
                        // Any existing file at that path is deleted before the download is
                        // enqueued.
                        if (file.exists()) {
                            file.delete();
                        }
                        // The dialog cannot be cancelled and shows no number or percent text; it
                        // is handed to ApkInstallReceiver along with the download.
                        ProgressDialog progressDialog = new ProgressDialog(splashActivity2);
                        progressDialog.setMessage(splashActivity2.getString(R.string.loc_downloading_new_apk_wait));
                        progressDialog.setIndeterminate(true);
                        progressDialog.setProgressStyle(1);
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressNumberFormat(null);
                        progressDialog.setProgressPercentFormat(null);
                        progressDialog.show();
                        request.setDestinationUri(parse);
                        // "download" is the DOWNLOAD_SERVICE name, and the instanceof check also
                        // covers a null result.
                        Object systemService = splashActivity2.getSystemService("download");
                        if (systemService instanceof DownloadManager) {
                            downloadManager = (DownloadManager) systemService;
                        }
                        // The receiver gets the path, the dialog, the manager, the enqueue id (0
                        // when no manager was found) and the URI. Android 13 and later require an
                        // export flag on runtime receivers, and system broadcasts such as
                        // DOWNLOAD_COMPLETE still reach a receiver registered with
                        // RECEIVER_NOT_EXPORTED.
                        ContextCompat.registerReceiver(splashActivity2, new ApkInstallReceiver(splashActivity2, str2, progressDialog, downloadManager, downloadManager != null ? downloadManager.enqueue(request) : 0L, parse), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_NOT_EXPORTED);
                    } else {
                        int i5 = SplashActivity.INITIAL_VALUE;
                        splashActivity2.navigateNext();
                    }
                } else {
                    int i6 = SplashActivity.INITIAL_VALUE;
                    // Any other SplashEvent type just moves on.
                    splashActivity2.navigateNext();
                }
                return unit;
        }
    }
}
