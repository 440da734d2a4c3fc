/*
 * Declares the accessors a Voucher proxy must provide: setters taking four Boolean, four String
 * and one Double value, and getters returning Long, String, Double and Boolean values.
 */
package io.realm;

public interface VoucherModelRealmProxyInterface {
    public void a(Boolean value);
    public void a(Double value);
    public void a(String value);
    public void b(Boolean value);
    public void b(String value);
    public void c(Boolean value);
    public void c(String value);
    public void d(Boolean value);
    public void d(String value);
    public Long g();
    public String h();
    public String i();
    public Double j();
    public String k();
    public Boolean l();
    public Boolean m();
    public Boolean n();
    public Boolean o();
    public String p();
}
