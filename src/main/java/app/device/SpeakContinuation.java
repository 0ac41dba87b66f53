/*
 * Stores the resumed value in result, sets the sign bit of label, and passes itself back into
 * y_2.F.
 */
package app.device;

import x7.y_2;

public final class SpeakContinuation extends C7.c_2 {
    public Object result;
    public int label;
    public I7.a_2 player;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return y_2.F(null, 0L, null, this);
    }

    public SpeakContinuation(A7.d_2 completion) {
        super(completion);
    }
}
