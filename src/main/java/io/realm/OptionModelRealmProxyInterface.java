package io.realm;

/**
 * Accessors for the five OptionModel fields; a(Double) sets price.
 */
public interface OptionModelRealmProxyInterface {
  public String a();
  public void a(Double value);
  public String b();
  public void b(String value);
  public String c();
  public void c(String value);
  public Double d();
  public void d(String value);
  public String e();
}
