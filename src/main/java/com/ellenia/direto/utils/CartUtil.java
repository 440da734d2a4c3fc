/*
 * Computes cart totals for a store's cart and a delivery address. A voucher discount, a loyalty
 * discount and a member-get-member discount are each worked out from the cart subtotal and
 * subtracted in turn. The result is clamped at zero, and the address's delivery fee, computed on
 * that discounted total, is added unless the order is takeout. Every figure is returned in a
 * string-keyed map.
 */
package com.ellenia.direto.utils;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserLoyaltyModel;
import com.ellenia.direto.model.io.VoucherModel;

import io.realm.RealmObject;

import java.util.Map;

public class CartUtil {

    public static Map<String, Double> calculateTotals(
            @Nullable StoreModel store,
            @Nullable AddressModel address)
    {
        // These four keys are set first so the early return still yields zeros.
        // "total_with_discount" and "delivery_fee" exist only when the full calculation runs.
        final Map<String, Double> totals = new ArrayMap<>();
        totals.put("total", 0.0);
        totals.put("voucher_discount", 0.0);
        totals.put("loyalty_discount", 0.0);
        totals.put("member_get_member_discount", 0.0);

        double totalWithDiscount = 0.0;
        double voucherDiscount = 0.0;
        double loyaltyDiscount = 0.0;
        double memberDiscount = 0.0;

        // Both objects must be non-null and pass RealmObject.a; otherwise the zero map is returned
        // unchanged.
        if (store == null || !RealmObject.a(store)
                || address == null || !RealmObject.a(address)) {
            return totals;
        }

        // vouchers
        if (
            store.getCart().getVoucher() != null &&
            RealmObject.a(store.getCart().getVoucher()) &&
            store.getCart().getVoucher().isApplied()
        ) {
            VoucherModel orderVoucher = store.getCart().getVoucher();
            // Percentage vouchers apply to the subtotal: a subtotal of 80 with an amount of 10
            // gives 8. A voucher that is neither percentage nor fixed value gives 0.
            if (orderVoucher.isPercentage()) {
                voucherDiscount = (store.getCart().getSubtotal() * orderVoucher.getAmount()) / 100.0;
            } else if (orderVoucher.isFixedValue()) {
                voucherDiscount = orderVoucher.getAmount();
            }
        }
        // Each discount is based on the subtotal, not on the total left after earlier discounts.
        totalWithDiscount = store.getCart().getSubtotal() - voucherDiscount;
        totals.put("voucher_discount", voucherDiscount);

        // loyalty
        if (store.getCart().getLoyalty() != null &&
                store.getCart().getLoyalty().isActive()) {
            loyaltyDiscount = 0.0;

            UserLoyaltyModel loyalty = store.getCart().getLoyalty();

            // The loyalty value is a string. If it does not parse, the loyalty discount stays 0
            // and the calculation goes on.
            try {
                if (loyalty.getDiscountType().equals("fixed_value")) {
                    loyaltyDiscount = Double.parseDouble(loyalty.getDiscountValue());
                } else if (loyalty.getDiscountType().equals("percentage")) {
                    loyaltyDiscount = (store.getCart().getSubtotal() * Double.parseDouble(loyalty.getDiscountValue())) / 100;
                }
            } catch (NumberFormatException ignored) {}
        }
        totalWithDiscount -= loyaltyDiscount;
        totals.put("loyalty_discount", loyaltyDiscount);

        // member get member
        if (store.getCart().getMemberGetMemberVoucher() != null &&
                store.getCart().getMemberGetMemberVoucher().isApplied()) {
            memberDiscount = 0.0;
            VoucherModel voucher = store.getCart().getMemberGetMemberVoucher();

            if (voucher.isPercentage()) {
                memberDiscount = (store.getCart().getSubtotal() * voucher.getAmount())/100;
            } else if (voucher.isFixedValue()) {
                memberDiscount = voucher.getAmount();
            }
        }
        totalWithDiscount -= memberDiscount;
        totals.put("member_get_member_discount", memberDiscount);

        // Example: a subtotal of 100, a 10% voucher (10) and a fixed loyalty value of "5" give 85.
        // A fixed voucher of 30 on a subtotal of 20 gives -10, which is clamped to 0.
        totalWithDiscount = (totalWithDiscount < 0) ? 0 : totalWithDiscount;
        totals.put("total_with_discount", totalWithDiscount);

        double fee = 0.0;
        if (!address.isTakeout()) {
            // The fee is computed from the clamped, discounted total, before the fee itself is
            // added; takeout orders keep a fee of 0.
            fee = address.getDeliveryFee().calculate(totalWithDiscount);
            totalWithDiscount += fee;
        }
        totals.put("delivery_fee", fee);
        totals.put("total",  totalWithDiscount);

        return totals;
    }
}
