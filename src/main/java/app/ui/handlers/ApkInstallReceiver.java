/*
 * Waits for the DownloadManager completion broadcast of one download. It then dismisses the
 * progress dialog, finishes the splash activity, starts installation of the downloaded APK and
 * unregisters itself. From API 24 on, the installer gets a FileProvider content URI with a read
 * grant. On older versions it gets the Uri passed to the constructor. The receiver unregisters
 * from the splash activity, so that activity must be where it was registered.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.gallevio.firehouse.ui.activities.SplashActivity;

import java.io.File;

public final class ApkInstallReceiver extends BroadcastReceiver {
    public final SplashActivity activity;
    public final String filePath;
    public final ProgressDialog progressDialog;
    public final DownloadManager downloadManager;
    /**
     * Only broadcasts whose EXTRA_DOWNLOAD_ID equals this value are handled; all others are
     * ignored.
     */
    public final long downloadId;
    public final Uri uri;

    public ApkInstallReceiver(SplashActivity activity, String filePath, ProgressDialog progressDialog, DownloadManager downloadManager, long downloadId, Uri uri) {
        super();
        this.activity = activity;
        this.filePath = filePath;
        this.progressDialog = progressDialog;
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.uri = uri;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != this.downloadId) {
            return;
        }
        SplashActivity splashActivity = this.activity;
        // The authority is the package name plus ".provider" and must match a provider declared by
        // the app, or getUriForFile throws IllegalArgumentException. This URI is built on every
        // version but only used from API 24 on.
        Uri contentUri = FileProvider.getUriForFile(splashActivity, splashActivity.getPackageName().concat(".provider"), new File(this.filePath));
        Intrinsics.checkNotNullExpressionValue(contentUri, "getUriForFile(this@Splas\u2026ider\", File(destination))");
        // The dialog is only touched while the activity is not finishing, and only dismissed if it
        // is still showing.
        if (!splashActivity.isFinishing()) {
            Dialog dialog = this.progressDialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        Intent installIntent;
        // Newer versions install through the content URI, older ones view the file URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent = new Intent("android.intent.action.INSTALL_PACKAGE");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            DownloadManager downloadManager = this.downloadManager;
            // The MIME type is asked of the DownloadManager for this download id. It is null when
            // no manager was given.
            installIntent.setDataAndType(contentUri, downloadManager != null ? downloadManager.getMimeTypeForDownloadedFile(this.downloadId) : null);
            // The installer reads the file through this app's provider, so it needs a temporary
            // read grant on the URI.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            installIntent = new Intent("android.intent.action.VIEW");
            installIntent.setDataAndType(this.uri, "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unregistering after launching means later completion broadcasts no longer reach this
        // receiver.
        splashActivity.finish();
        splashActivity.startActivity(installIntent);
        splashActivity.unregisterReceiver(this);
    }
}
