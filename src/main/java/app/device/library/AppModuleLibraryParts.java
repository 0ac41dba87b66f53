// The body of OkHttp's OkHttpClient.Builder(OkHttpClient) constructor, which R8 inlined into
// AppModule.createRetrofitBuilder (it now calls defaults.newBuilder()): the app never calls it;
// it stays here, out of the build (README).
package app.device.library;

final class AppModuleLibraryParts {
    /**
     * Copies each listed setting of defaults onto builder, field by field, so builder starts from
     * that configuration; the two interceptor lists are appended to rather than replaced, so
     * entries already in them stay ahead of the copied ones.
     */
    static void newBuilder(Object builder, Object defaults, Object interceptors) {
        // Dispatcher and connection pool are assigned by reference, so clients built from builder
        // share them with defaults.
        builder.dispatcher = defaults.dispatcher;
        builder.connectionPool = defaults.connectionPool;
        CollectionTools.addAll(interceptors, (Iterable) defaults.interceptors);
        CollectionTools.addAll(builder.networkInterceptors, (Iterable) defaults.networkInterceptors);
        builder.eventListenerFactory = defaults.eventListenerFactory;
        builder.retryOnConnectionFailure = defaults.retryOnConnectionFailure;
        builder.authenticator = defaults.authenticator;
        builder.followRedirects = defaults.followRedirects;
        builder.followSslRedirects = defaults.followSslRedirects;
        builder.cookieJar = defaults.cookieJar;
        builder.cache = defaults.cache;
        builder.dns = defaults.dns;
        builder.proxy = defaults.proxy;
        builder.proxySelector = defaults.proxySelector;
        builder.proxyAuthenticator = defaults.proxyAuthenticator;
        builder.socketFactory = defaults.socketFactory;
        // The SSL socket factory and trust manager are copied as a pair, keeping them consistent
        // with each other.
        builder.sslSocketFactory = defaults.sslSocketFactory;
        builder.trustManager = defaults.trustManager;
        builder.connectionSpecs = defaults.connectionSpecs;
        builder.protocols = defaults.protocols;
        builder.hostnameVerifier = defaults.hostnameVerifier;
        builder.certificatePinner = defaults.certificatePinner;
        builder.certificateChainCleaner = defaults.certificateChainCleaner;
        // Timeouts are copied last; changing them on builder afterwards leaves defaults as they
        // were.
        builder.callTimeout = defaults.callTimeout;
        builder.connectTimeout = defaults.connectTimeout;
        builder.readTimeout = defaults.readTimeout;
    }
}
