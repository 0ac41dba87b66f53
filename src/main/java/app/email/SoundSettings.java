/*
 * Immutable snapshot of the ringer mode, the music and ring stream volumes, and an optional
 * notification filter mode. Equality compares all four, using a null-tolerant check for the filter
 * mode, and the hash treats a null filter mode as 0.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;

public final class SoundSettings {
    public final int ringerMode;
    public final int streamMusicVolume;
    public final int streamRingVolume;
    public final Integer notificationFilterMode;

    public SoundSettings(int ringerMode, int streamMusicVolume, int streamRingVolume, Integer notificationFilterMode) {
        this.ringerMode = ringerMode;
        this.streamMusicVolume = streamMusicVolume;
        this.streamRingVolume = streamRingVolume;
        this.notificationFilterMode = notificationFilterMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundSettings)) {
            return false;
        }
        SoundSettings soundSettings = (SoundSettings) obj;
        if (this.ringerMode != soundSettings.ringerMode || this.streamMusicVolume != soundSettings.streamMusicVolume || this.streamRingVolume != soundSettings.streamRingVolume || !Intrinsics.areEqual(this.notificationFilterMode, soundSettings.notificationFilterMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int filterHash;
        // The three ints are folded with multiplier 31 before the filter mode is added; ringer 2,
        // music 5, ring 7 and no filter mode give ((2 * 31 + 5) * 31 + 7) * 31 = 64604.
        int baseHash = (((this.ringerMode * 31) + this.streamMusicVolume) * 31 + this.streamRingVolume) * 31;
        Integer filterMode = this.notificationFilterMode;
        if (filterMode == null) {
            filterHash = 0;
        } else {
            filterHash = filterMode.hashCode();
        }
        return baseHash + filterHash;
    }

    @Override
    public final String toString() {
        // A null filter mode prints as the text null.
        return "SoundSettings(ringerMode=" + this.ringerMode + ", streamMusicVolume=" + this.streamMusicVolume + ", streamRingVolume=" + this.streamRingVolume + ", notificationFilterMode=" + this.notificationFilterMode + ")";
    }
}
