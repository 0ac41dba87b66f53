/*
 * Registration reply holding only BaseResponse's result code and description, with the code
 * defaulting to 0.
 */
package com.gallevio.firehouse.model.network.response;

public final class RegisterResponse extends BaseResponse {

    public RegisterResponse() {
        super(0, 3);
    }
}
