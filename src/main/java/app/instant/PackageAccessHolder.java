/*
 * Lazily creates and caches one PackageAccess for the process, locking on INSTANCE so concurrent
 * first calls still build only one. The first caller's application context is kept, or that
 * caller's own context when the application context is null; contexts passed on later calls are
 * ignored.
 */
package app.instant;

import android.content.Context;

public final class PackageAccessHolder {
    public static final PackageAccessHolder INSTANCE = new PackageAccessHolder();
    public PackageAccess cached = null;

    public static PackageAccess getInstance(Context context) {
        PackageAccessHolder holder = INSTANCE;
        PackageAccess access;
        synchronized (holder) {
            if (holder.cached == null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                PackageAccess created = new PackageAccess();
                created.context = context;
                holder.cached = created;
            }
            access = holder.cached;
        }
        return access;
    }
}
