/*
 * Final concrete class that passes the four strings and CategoriesList data unchanged to
 * $AutoValue_CategoriesResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_CategoriesResponse extends $AutoValue_CategoriesResponse {

    AutoValue_CategoriesResponse(String status, String message, String code, String errorCode, CategoriesList data) {
        super(status, message, code, errorCode, data);
    }
}
