/*
 * Retrofit asks get once per API method; it accepts only a return type of the form
 * Call<NetworkResponse<S, E>> and builds a ResponseAdapter from S and a converter for E. The
 * adapter then wraps each call of that method in a ResponseCall, which leaves the HTTP work to the
 * wrapped call and maps its outcome through toNetworkResponse or fromFailure. Both enqueue and
 * execute hand back a successful Response holding the NetworkResponse, so failures reach callers
 * as values, not as exceptions or onFailure.
 */
package app.adapters;

import app.network.ErrorResponse;

import com.gallevio.firehouse.network.NetworkResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import responses.FailureResponse;
import response.NetworkError;
import response.Success;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter for API methods declared as NetworkResponse&lt;S, E&gt;: every call completes with a
 * NetworkResponse instead of throwing. A 2xx answer becomes Success with the parsed body, an error
 * status FailureResponse with the error body parsed as E, a failed connection NetworkError, and
 * anything else (an empty or unreadable error body, an unexpected exception) ErrorResponse.
 */
public final class ResponseAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the method, so it tries the
        // next factory; a plain Call<User> or a raw Call is skipped here.
        if (getRawType(returnType) != Call.class || !(returnType instanceof java.lang.reflect.ParameterizedType)) {
            return null;
        }
        // For Call<NetworkResponse<User, ApiError>> this yields NetworkResponse<User, ApiError>;
        // the upper bound also resolves a wildcard such as ? extends User.
        Type responseType = getParameterUpperBound(0, (java.lang.reflect.ParameterizedType) returnType);
        if (getRawType(responseType) != NetworkResponse.class || !(responseType instanceof java.lang.reflect.ParameterizedType)) {
            return null;
        }
        java.lang.reflect.ParameterizedType networkType = (java.lang.reflect.ParameterizedType) responseType;
        // In that example successType is User and errorType is ApiError.
        Type successType = getParameterUpperBound(0, networkType);
        Type errorType = getParameterUpperBound(1, networkType);
        // An error type the converter cannot read (ApiNetworkError is a Throwable, which Gson does not
        // take apart) gets no converter; its error answers then become ErrorResponse.
        Converter<ResponseBody, Object> errorConverter;
        try {
            errorConverter = retrofit.nextResponseBodyConverter(null, errorType, annotations);
        } catch (RuntimeException e) {
            errorConverter = null;
        }
        // One adapter serves every call of the method, so the error converter is shared by all of
        // them.
        return new ResponseAdapter(successType, errorConverter);
    }

    static final class ResponseAdapter implements CallAdapter<Object, Call<NetworkResponse<Object, Object>>> {
        private final Type successType;
        private final Converter<ResponseBody, Object> errorConverter;

        ResponseAdapter(Type successType, Converter<ResponseBody, Object> errorConverter) {
            this.successType = successType;
            this.errorConverter = errorConverter;
        }

        @Override
        public Type responseType() {
            // Retrofit parses a successful body into this type, so Success carries an S rather
            // than a NetworkResponse.
            return successType;
        }

        @Override
        public Call<NetworkResponse<Object, Object>> adapt(Call<Object> call) {
            return new ResponseCall(call, errorConverter);
        }
    }

    static final class ResponseCall implements Call<NetworkResponse<Object, Object>> {
        private final Call<Object> delegate;
        private final Converter<ResponseBody, Object> errorConverter;

        ResponseCall(Call<Object> delegate, Converter<ResponseBody, Object> errorConverter) {
            this.delegate = delegate;
            this.errorConverter = errorConverter;
        }

        /**
         * Traces: a 200 gives Success with the parsed body; a 404 with a JSON body gives
         * FailureResponse(parsed error, 404); a 500 with an empty body gives ErrorResponse
         * wrapping an HttpException.
         */
        NetworkResponse<Object, Object> toNetworkResponse(Response<Object> response) {
            if (response.isSuccessful()) {
                return new Success(response.body());
            }
            ResponseBody errorBody = response.errorBody();
            Object error = null;
            // A content length of -1 means unknown, not empty, so a body of unknown length is
            // still parsed.
            if (errorBody != null && errorConverter != null && errorBody.contentLength() != 0) {
                try {
                    error = errorConverter.convert(errorBody);
                } catch (Exception e) {
                    // A malformed error body yields ErrorResponse with the conversion exception,
                    // and the status code is not kept.
                    return new ErrorResponse(e);
                }
            }
            if (error == null) {
                return new ErrorResponse(new retrofit2.HttpException(response));
            }
            // The status code goes along so callers can tell, for example, a 401 from a 404 with
            // the same error type.
            return new FailureResponse(error, response.code());
        }

        static NetworkResponse<Object, Object> fromFailure(Throwable t) {
            // Connection and read failures arrive as IOException and become NetworkError; any
            // other throwable, such as a converter's runtime exception, becomes ErrorResponse.
            if (t instanceof IOException) {
                return new NetworkError((IOException) t);
            }
            return new ErrorResponse(t);
        }

        @Override
        public void enqueue(Callback<NetworkResponse<Object, Object>> callback) {
            // Both branches answer through onResponse and pass ResponseCall.this, so the caller's
            // onFailure is never invoked and it sees the call it enqueued.
            delegate.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    callback.onResponse(ResponseCall.this, Response.success(toNetworkResponse(response)));
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    callback.onResponse(ResponseCall.this, Response.success(fromFailure(t)));
                }
            });
        }

        @Override
        public Response<NetworkResponse<Object, Object>> execute() {
            // Exceptions from the wrapped execute and from the mapping both go through
            // fromFailure, so execute does not throw an Exception.
            try {
                return Response.success(toNetworkResponse(delegate.execute()));
            } catch (Exception e) {
                return Response.success(fromFailure(e));
            }
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<NetworkResponse<Object, Object>> clone() {
            // A call runs only once, so a retry needs a clone of the wrapped call; the clone keeps
            // the same error converter.
            return new ResponseCall(delegate.clone(), errorConverter);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
