/*
 * Declares eight single-argument setters and ten getters over Long, Double, String, VoucherModel
 * and UserLoyaltyModel values, plus one getter returning a RealmList of CartItemModel.
 */
package io.realm;

import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.UserLoyaltyModel;
import com.ellenia.direto.model.io.VoucherModel;

public interface CartModelRealmProxyInterface
{
    public void a(UserLoyaltyModel value);

    public void a(VoucherModel value);

    public void a(Double value);

    public void a(Long value);

    public void a(String value);

    public void b(VoucherModel value);

    public void b(Long value);

    public void c(Long value);

    public Long e();

    public Double f();

    public Long g();

    /**
     * No setter here takes a RealmList, so through this interface the list is only read.
     */
    public RealmList<CartItemModel> h();

    public String i();

    public Long j();

    public Long k();

    public VoucherModel l();

    public UserLoyaltyModel m();

    public VoucherModel n();
}
