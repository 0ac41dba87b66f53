/*
 * Pairs a sound key with a display label and a resource URI, and builds android.resource URIs for
 * raw resources looked up by name.
 */
package app.email;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class RawSoundResource {
    public final String key;
    public final String label;
    public final Uri uri;

    public RawSoundResource(String key, Uri uri, String label) {
        this.key = key;
        this.uri = uri;
        this.label = label;
    }

    public static Uri getRawResourceUri(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no raw resource has that name, so the URI then ends in /0
        // instead of failing.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resources.getIdentifier(name, "raw", context.getPackageName()));
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity rests on key alone: entries with the same key but a different label or uri are
        // equal.
        return (obj instanceof RawSoundResource) && this.key.equals(((RawSoundResource) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
