/*
 * Abstract generic base with two type parameters and no members; its private constructor is
 * reachable only through the public constructor that takes the marker.
 */
package com.gallevio.firehouse.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class NetworkResponse<T, U> {
    public static final int $stable = 0;

    private NetworkResponse() {
    }

    public NetworkResponse(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
