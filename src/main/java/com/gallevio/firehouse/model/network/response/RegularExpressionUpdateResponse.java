/*
 * List of RegularExpressionUpdateItem values that Gson can fill from a top-level JSON array, with
 * lookups guarded by type.
 */
package com.gallevio.firehouse.model.network.response;

import java.util.ArrayList;

public final class RegularExpressionUpdateResponse extends ArrayList<RegularExpressionUpdateItem> {
    @Override
    public boolean contains(Object obj) {
        // A null or non-item argument returns false at once without scanning. Under the same rule,
        // indexOf and lastIndexOf answer -1 and remove answers false.
        if (obj instanceof RegularExpressionUpdateItem) {
            return super.contains((RegularExpressionUpdateItem) obj);
        }
        return false;
    }

    @Override
    public int indexOf(Object obj) {
        if (obj instanceof RegularExpressionUpdateItem) {
            return super.indexOf((RegularExpressionUpdateItem) obj);
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj instanceof RegularExpressionUpdateItem) {
            return super.lastIndexOf((RegularExpressionUpdateItem) obj);
        }
        return -1;
    }

    @Override
    public boolean remove(Object obj) {
        if (obj instanceof RegularExpressionUpdateItem) {
            return super.remove((RegularExpressionUpdateItem) obj);
        }
        return false;
    }

}
