package com.ellenia.direto.loggly;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Loggly's bulk endpoint: one POST carries many log objects, each on its own line.
 */
public interface ILogglyRestService {

    /**
     * A null tags value sends no tag header.
     */
    @POST("bulk/{token}")
    Call<JsonObject> logBulk(@Path("token") String token, @Header("X-LOGGLY-TAG") String tags,
                             @Body JsonObjectsNewLineSeparated body);
}
