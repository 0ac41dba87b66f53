/*
 * Links a stored photo path to an alert unit id. equals and hashCode both include photoId, which
 * the constructor does not set, so it starts at 0. toString leaves photoId out, so two unequal
 * entities can print the same text.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;
import ui.layout.HashUtils;

public final class AlertEventPhotoEntity {

    public int photoId;

    public final long alertUnitId;

    public final String photoPath;

    public AlertEventPhotoEntity(long alertUnitId, String photoPath) {
        Intrinsics.checkNotNullParameter(photoPath, "photoPath");
        this.alertUnitId = alertUnitId;
        this.photoPath = photoPath;
    }

    @Override
    public final int hashCode() {
        // photoId is public and mutable and shifts the hash. Changing it while the entity is a
        // hash key or set member strands it.
        return HashUtils.combine((int) (alertUnitId ^ (alertUnitId >>> 32)) * 31, 31, photoPath) + photoId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertEventPhotoEntity)) {
            return false;
        }
        AlertEventPhotoEntity that = (AlertEventPhotoEntity) other;
        // Two entities with the same unit and path but different photoId values are not equal.
        return alertUnitId == that.alertUnitId && photoId == that.photoId && Intrinsics.areEqual(photoPath, that.photoPath);
    }

    @Override
    public final String toString() {
        return "AlertEventPhotoEntity(alertUnitId=" + alertUnitId + ", photoPath=" + photoPath + ")";
    }
}
