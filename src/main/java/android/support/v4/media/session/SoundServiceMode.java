package android.support.v4.media.session;

/**
 * The alert mode SoundService is in, read by its takeover check: -1 before any alert, 0 after a
 * stop, 1 to 3 while ringing (1 SMS, 2 e-mail, 3 other), 4 while reading a text aloud.
 */
public final class SoundServiceMode {
    public static int current = -1;

    private SoundServiceMode() {
    }
}
