/*
 * Adapts Puree's buffered output to Loggly: the constructor builds an HttpsLogglyClient and sets
 * its tags once, then each buffered JsonArray is posted through that client's REST service, and
 * the outcome is reported back to Puree through the AsyncResult. stackTraceToString turns an
 * exception into text for a log record.
 */
package com.ellenia.direto.loggly;

import com.cookpad.puree.async.AsyncResult;
import com.cookpad.puree.outputs.OutputConfiguration;
import com.cookpad.puree.outputs.PureeBufferedOutput;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.lugs.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogglyMessageBufferedOutput extends PureeBufferedOutput {
    private HttpsLogglyClient client;

    /**
     * Creates the output sending the logs to Loggly with the given token
     *
     */
    public LogglyMessageBufferedOutput(final String token) {
        client = new HttpsLogglyClient(token);

        // Falls back to the bare "app-v" tag when the package lookup throws, so the client is
        // still built and tagged.
        String appVersion = "app-v";
        try {
            appVersion = "app-v".concat(DeliveryApplication.getInstance().getPackageManager().getPackageInfo(DeliveryApplication.getInstance().getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three values are joined into one comma-separated tag string, and a value that itself
        // contains commas becomes several tags. The brand lookup sits outside the try, so it must
        // succeed for construction to finish.
        client.setTags("android", appVersion, "brand-" + DeliveryApplication.getInstance().getString(R.string.BRAND));
    }

    @Override
    public final void a(JsonArray array, AsyncResult result) {
        HttpsLogglyClient client = this.client;
        // Success calls result.a() and both failure paths call result.b(), so each request that is
        // sent reports back once.
        ILogglyClient.Callback callback = new ILogglyClient.Callback() {
            @Override
            public final void onSuccess() {
                result.a();
            }

            @Override
            public final void onFailure() {
                result.b();
            }
        };

        // An empty batch sends no request.
        if (array.size() != 0) {
            client.restService.logBulk(client.token, client.tags, new JsonObjectsNewLineSeparated(array)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any status outside 2xx, as judged by Retrofit's isSuccessful, counts as a
                    // failure just like a network error.
                    if (response.isSuccessful()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    callback.onFailure();
                }
            });
        }
    }

    @Override
    public final String c() {
        return "loggly";
    }

    /**
     * Custom configuration needed to send the information to the Loggly server
     *
     * @param configuration configuration
     * @return output configuration
     */
    @Override
    public final OutputConfiguration a(OutputConfiguration configuration){
        // Mutates and returns the same configuration object, with a set to 60000 (60 × 1000), b to
        // 30 and c to 3.
        configuration.a = 60 * 1000;
        configuration.b = 30;
        configuration.c = 3;
        return configuration;
    }

    /**
     * Auxiliary method to build the throwable for the loggly as a string
     *
     * @param throwable the exception that will be parsed
     * @return the stack trace, or an empty string for null
     */
    static String stackTraceToString(Throwable throwable) {
        // A null throwable gives an empty string; otherwise the full printed stack trace, causes
        // included, is captured in memory.
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

}
