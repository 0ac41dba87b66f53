/*
 * Token-update reply holding only BaseResponse's result code, which defaults to 0.
 */
package com.gallevio.firehouse.model.network.response;

public final class UpdateFirebaseTokenResult extends BaseResponse {

    public UpdateFirebaseTokenResult() {
        super(0, 3);
    }
}
