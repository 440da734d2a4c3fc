/*
 * Final concrete class that forwards a list of Order values unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;
import java.util.List;
final class AutoValue_UserOrdersResponseData extends $AutoValue_UserOrdersResponseData {

    AutoValue_UserOrdersResponseData(List<Order> orders) {
        super(orders);
    }
}
