/*
 * Builds a Retrofit service for the Loggly REST API around a required token and keeps a
 * comma-joined tag string beside it. LogglyMessageBufferedOutput reads restService, token and tags
 * directly when it sends each batch, so setTags has to run before the first send or tags stays
 * null.
 */
package com.ellenia.direto.loggly;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpsLogglyClient implements ILogglyClient {

    final ILogglyRestService restService;

    final String token;

    String tags;

    public HttpsLogglyClient(String token) {

        // A null or empty token fails here, before any HTTP client is built.
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("token cannot be empty");

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        httpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
        httpClientBuilder.writeTimeout(2L, TimeUnit.MINUTES);

        // The base URL comes from the loggly.base.url system property, with a built-in default
        // when it is unset.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("loggly.base.url", "https://logs-01.loggly.com/"))
                .addConverterFactory(new Converter.Factory() {
                    // Retrofit asks converter factories in order, so this first one supplies the
                    // request-body converter for every body type, and the Gson factory below only
                    // serves response bodies.
                    @Override
                    public Converter<JsonObjectsNewLineSeparated, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        return new JsonObjectsNewLineSeparated.Converter();
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();

        this.token = token;
        restService = retrofit.create(ILogglyRestService.class);
    }

    /**
     * Splits each argument on commas, trims every piece, drops empty ones and rejoins with commas:
     * setTags("android", " a, ,b ") gives "android,a,b", and no non-empty pieces gives null. A
     * null argument throws NullPointerException.
     */
    public final void setTags(String... additionalTags) {
            StringBuilder strBuilder = new StringBuilder();
            boolean first = true;

            for (int i = 0; i < additionalTags.length; i++){
            String[] split = additionalTags[i].split(",");
            for (String tag : split) {
            tag = tag.trim();

            if (!tag.isEmpty()) {
            if (!first) strBuilder.append(",");
            strBuilder.append(tag);
            first = false;
            }
            }
            }

            tags = strBuilder.length() > 0 ? strBuilder.toString() : null;
            }

    }
