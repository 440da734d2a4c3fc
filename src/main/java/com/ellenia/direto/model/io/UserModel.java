/*
 * Keeps the signed-in user as a Realm object keyed by id and mirrors its session token into
 * AppPreferences under the key "token". isLoggedIn and getToken read only that preference, so
 * login state follows the stored string rather than whether any UserModel row exists. save passes
 * this object to realm.b inside a write transaction, then copies getAccessToken() into the
 * preference. deleteAll blanks the preference first and then hands the UserModel,
 * PurchaseHistoryModel and InvoiceModel classes to transactionRealm.b inside realm.a.
 */
package com.ellenia.direto.model.io;

import com.ellenia.direto.base.AppPreferences;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;

public class UserModel extends RealmObject {

    @PrimaryKey
    private Long id;

    private String fullName;

    private String email;

    private String token;

    private String phone;

    private String document;

    // Stores this user in Realm and remembers its session token
    public final UserModel save(Realm realm) {
        realm.beginTransaction();
        UserModel user = realm.b(this);
        realm.commitTransaction();
        // Runs only after commitTransaction returns, so an exception from the Realm write leaves
        // the previously saved token in place.
        AppPreferences.getInstance().saveString("token", getAccessToken());
        return user;
    }

    /**
     * Realm rejects beginTransaction while a transaction is already open on the same instance, so
     * callers must not call this from inside their own transaction.
     */
    public final void setName(Realm realm, String fullName) {
        realm.beginTransaction();
        this.setFullName(fullName);
        realm.commitTransaction();
    }

    public static UserModel findFirst(Realm realm) {
        UserModel user;
        RealmQuery<UserModel> queryUser = realm.a(UserModel.class);
        user = queryUser.g();
        return user;
    }

    public static boolean isLoggedIn() {
        // Any non-empty value counts as logged in. The "" default covers both a token that was
        // never saved and one blanked by deleteAll.
        return !AppPreferences.getInstance().getString("token","").isEmpty();
    }

    public static String getToken() {
        return AppPreferences.getInstance().getString("token","");
    }

    // Clears the session token and removes the user's stored data
    public static void deleteAll(Realm realm) {
        // The token is cleared before the Realm step, so isLoggedIn() is already false if that step
        // fails.
        AppPreferences.getInstance().saveString("token","");
        realm.a(transactionRealm -> {
            transactionRealm.b(UserModel.class);
            transactionRealm.b(PurchaseHistoryModel.class);
            transactionRealm.b(InvoiceModel.class);
        });
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public Long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getAccessToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getDocument() {
        return document;
    }

}
