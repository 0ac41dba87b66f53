/*
 * Holds the locals of a suspended call owned by a W7.h_2 across its suspension points: an iterator
 * with its source and target collections, the current element and item, an AlertUnit, a date, a
 * time and a parcelable. q stores the value it is resumed with in result, then calls owner.a with
 * null and this object and returns what that call returns.
 */
package app.alerts3;

import android.os.Parcelable;

import app.email.AlertUnit;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public final class ContinuationState extends C7.c_2 {
    public Object currentElement;
    public Parcelable parcelable;
    public Date date;
    public long time;
    public Object result;
    public int label;
    public W7.h_2 savedOwner;
    public W7.k_2 savedSource;
    public Collection sourceCollection;
    public Iterator iterator;
    public AlertUnit alertUnit;
    public Collection targetCollection;
    public Object currentItem;
    public final W7.h_2 owner;

    public ContinuationState(W7.h_2 owner, A7.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // flag the state as resumed before re-entering the suspended call
        this.label |= 0x80000000;
        return this.owner.a(null, this);
    }
}
