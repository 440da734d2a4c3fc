/*
 * Accessors for the four CustomPageModel fields; the proxy implements them and the copy method
 * reads through them.
 */
package io.realm;

public interface CustomPageModelRealmProxyInterface {
    String a();
    void a(String url);
    String b();
    void b(String title);
    String c();
    void c(String text);
    Integer d();
    void a(Integer textLength);
}
