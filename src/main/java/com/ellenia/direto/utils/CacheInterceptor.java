package com.ellenia.direto.utils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor that rewrites the cache headers of the responses.
 */

public class CacheInterceptor implements Interceptor {
    /**
     * Looked up once when the interceptor is built; connectivity itself is read again for every
     * response.
     */
    private final NetworkStatus networkStatus;
    public CacheInterceptor() {
        this.networkStatus = NetworkStatus.getInstance();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request.Builder builder;
        Response originalResponse;

        Request request = chain.request();
        builder = request.newBuilder();

        // "fresh" set, don't use the cache
        if (request.header("fresh") != null) {
            String cacheControl = CacheControl.FORCE_NETWORK.toString();
            if (cacheControl.isEmpty()) {
                builder.removeHeader("Cache-Control");
            } else {
                builder.header("Cache-Control", cacheControl);
            }
        }

        originalResponse = chain.proceed(builder.build());

        //Modify the response
        Response.Builder
                builderResponse = originalResponse.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control");

        //Create cache headers
        String cacheHeader = networkStatus.isConnected() ?
                "public, max-age=20" :
                "public, only-if-cached, max-stale=604800"; // 7 days

        // When online, responses may be reused for 20 seconds. When offline, the header allows a
        // stored copy up to 604800 seconds stale.
        builderResponse.header("Cache-Control", cacheHeader);
        return builderResponse.build();
    }

}
