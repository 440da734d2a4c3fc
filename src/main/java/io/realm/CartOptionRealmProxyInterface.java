/*
 * Accessors the proxy implements for CartOption's id, option link and amount.
 */
package io.realm;

import com.ellenia.direto.model.io.OptionModel;

public interface CartOptionRealmProxyInterface {
    public Long b();
    public OptionModel c();
    public void a(OptionModel value);
    public Integer d();
    public void a(Integer value);
}
