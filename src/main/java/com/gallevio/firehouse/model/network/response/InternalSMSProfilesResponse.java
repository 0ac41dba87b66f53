/*
 * List of AlertSmsProfileEntity items that Gson can fill from a JSON array; the overrides only
 * guard the lookups typed as Object.
 */
package com.gallevio.firehouse.model.network.response;

import app.email.AlertSmsProfileEntity;

import java.util.ArrayList;

public final class InternalSMSProfilesResponse extends ArrayList<AlertSmsProfileEntity> {
    @Override
    public boolean contains(Object obj) {
        // An argument that is not an AlertSmsProfileEntity, null included, yields false without
        // scanning, so contains(null) is false even if a null element is stored. indexOf,
        // lastIndexOf and remove follow the same rule, returning -1 or false.
        if (obj instanceof AlertSmsProfileEntity) {
            return super.contains((AlertSmsProfileEntity) obj);
        }
        return false;
    }

    @Override
    public int indexOf(Object obj) {
        if (obj instanceof AlertSmsProfileEntity) {
            return super.indexOf((AlertSmsProfileEntity) obj);
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj instanceof AlertSmsProfileEntity) {
            return super.lastIndexOf((AlertSmsProfileEntity) obj);
        }
        return -1;
    }

    @Override
    public boolean remove(Object obj) {
        if (obj instanceof AlertSmsProfileEntity) {
            return super.remove((AlertSmsProfileEntity) obj);
        }
        return false;
    }

}
