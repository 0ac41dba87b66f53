/*
 * Codec interface used by a_2.intercept. intercept calls g with the request first, d only under a
 * 100-continue expectation, a to get the body sink, c to end sending and h for the connection.
 */
package k8;

import app.http.D_2;
import app.http.H_2;
import app.http.I_2;

import j8.k_2;

import java.io.IOException;

import s8.t_2;
import s8.u_2;

public interface c_2 {
    t_2 a(D_2 request, long contentLength);

    long b(I_2 response);

    void c() throws IOException;

    void cancel();

    void d() throws IOException;

    u_2 e(I_2 response);

    H_2 f(boolean expectContinue) throws IOException;

    void g(D_2 request) throws IOException;

    k_2 h();
}
