/*
 * Throwable subclass with no state or behaviour of its own; @Keep retains it.
 */
package com.gallevio.firehouse.network;

import androidx.annotation.Keep;

@Keep
public final class ApiNetworkError extends Throwable {
    public static final int $stable = 0;
}
