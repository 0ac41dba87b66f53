/*
 * Sends one HTTP request over an exchange and builds the response. intercept writes the headers,
 * and sends the body when the method allows one unless a 100-continue reply came first. It then
 * finishes the request, reads the response headers, reading once more after an informational
 * status, attaches the body through OkHttp3Instrumentation and checks 204/205 lengths. A send-side
 * IOException is held back when exchange.d is true so the response can still be read. If reading
 * then fails as well, the saved error is the one thrown.
 */
package k8;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.http.D_2;
import app.http.G_2;
import app.http.H_2;
import app.http.I_2;
import app.http.K_2;
import app.http.M_2;
import app.http.u_2;
import app.http.v_2;

import j8.i_2;

import java.io.IOException;
import java.net.ProtocolException;

import s8.o_2;
import s8.t_2;

public final class a_2 implements v_2 {
    @Override
    public final I_2 intercept(u_2 chain) {
        try {
            e_2 data = (e_2) chain;
            D_2 request = data.e;
            j8.d_2 exchange = data.d;
            I_2 response;
            H_2 responseBuilder = null;
            i_2 call = exchange.a;
            c_2 codec = exchange.c;
            G_2 requestBody = request.d;

            j8.k_2 connection = exchange.e;

            // Failure while sending the request; rethrown after the response phase fails too.
            IOException ioe = null;
            // This time is taken before anything is written and becomes sentRequestAtMillis on
            // each response built below.
            long currentTime = System.currentTimeMillis();

            try {
                try {
                    codec.g(request);
                } catch (IOException e) {
                    exchange.d(e);
                    throw e;
                }
                // A body is written only when n8.k_2.N accepts the method and the request has a
                // body. Otherwise call.f ends the request part at once.
                if (n8.k_2.N(request.b) && requestBody != null) {
                    // The header name and value are matched case-insensitively. A non-null builder
                    // from exchange.c(true) means the server answered before the body was sent, so
                    // the body is skipped.
                    if ("100-continue".equalsIgnoreCase(request.a("Expect"))) {
                        try {
                            codec.d();
                        } catch (IOException e) {
                            exchange.d(e);
                            throw e;
                        }
                        responseBuilder = exchange.c(true);
                    }
                    if (responseBuilder == null) {
                        // requestBody.c writes into the buffered wrapper around the codec's sink
                        // for contentLength bytes. Closing the wrapper ends the body before
                        // codec.c finishes the request.
                        long contentLength = requestBody.a();
                        t_2 requestBodyOut = codec.a(request, contentLength);
                        j8.b_2 sink = new j8.b_2(exchange, requestBodyOut, contentLength);
                        o_2 bufferedRequestBody = new o_2(sink);
                        requestBody.c(bufferedRequestBody);
                        bufferedRequestBody.close();
                    } else {
                        call.f(exchange, true, false, null);
                        boolean multiplexed = exchange.e.g_2 != null;

                        if (!multiplexed) {
                            codec.h().l();
                        }
                    }
                } else {
                    call.f(exchange, true, false, null);
                }
                try {
                    codec.c();
                } catch (IOException e) {
                    exchange.d(e);
                    throw e;
                }
            } catch (IOException e) {
                // m8.a_2 failures always propagate. Other send failures are kept in ioe only when
                // exchange.d is true; otherwise they propagate at once.
                if (e instanceof m8.a_2) {
                    throw e;
                } else {
                    if (exchange.d) {
                        ioe = e;
                    } else {
                        throw e;
                    }
                }
            }

            int status = 0;

            try {
                if (responseBuilder == null) {
                    responseBuilder = exchange.c(false);
                }
                response = responseBuilder.request(request).handshake(connection.e).sentRequestAtMillis(currentTime).receivedResponseAtMillis(System.currentTimeMillis()).build();
                status = response.q;
                // Together with the < 200 test, this selects 100 and 102 to 199, while 101 passes
                // through. Example: 103 triggers a second header read, but 101 or 200 does not. A
                // second informational status is returned as is.
                if (status == 100 || 102 <= status) {
                    if (status < 200) {
                        responseBuilder = exchange.c(false);
                        response = responseBuilder.request(request).handshake(connection.e).sentRequestAtMillis(currentTime).receivedResponseAtMillis(System.currentTimeMillis()).build();
                        status = response.q;
                    }
                }
                H_2 builder = new H_2(response);
                K_2 responseBody = exchange.b(response);
                if (!(builder instanceof H_2)) {
                    response = builder.body(responseBody).build();
                } else {
                    response = OkHttp3Instrumentation.body(builder, responseBody).build();
                }
                if ("close".equalsIgnoreCase(response.n.a("Connection")) || "close".equalsIgnoreCase(I_2.c(response, "Connection"))) {
                    codec.h().l();
                }
                // A 204 or 205 response must not carry content. A missing body (-1) or a length of
                // 0 passes. Example: 204 with length 12 throws "HTTP 204 had non-zero
                // Content-Length: 12".
                if (status == 204 || status == 205) {
                    M_2 body = response.t;
                    long contentLength;
                    if (body == null) {
                        contentLength = -1L;
                    } else {
                        contentLength = body.contentLength();
                    }
                    if (contentLength > 0L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("HTTP ");
                        sb.append(status);
                        sb.append(" had non-zero Content-Length: ");
                        sb.append(body == null ? null : Long.valueOf(body.contentLength()));
                        throw new ProtocolException(sb.toString());
                    }
                }
                return response;
            } catch (IOException e) {
                // A set ioe means sending had already failed. That earlier error is passed with
                // the read error to D2.t_2.g and thrown in its place.
                if (ioe != null) {
                    D2.t_2.g(ioe, e);
                    throw ioe;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception that intercept does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing at run time, so the original throwable is thrown
        // as is and nothing is ever returned.
        throw (T) thrown;
    }
}
