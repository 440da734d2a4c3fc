/*
 * Wraps each Order in a MyOrderItem carrying the adapter's selectedIndex as read at call time,
 * emitted as a one-item Observable.
 */
package com.ellenia.direto.adapters;

import com.ellenia.direto.model.Order;

import rx.Observable;
import rx.functions.Func1;

public final class MyOrdersItemMapper implements Func1 {
    @Override
    public final Object call(Object o) {
        Order item = (Order) o;
        return Observable.just(new MyOrdersAdapter.MyOrderItem(item, adapter.selectedIndex));
    }

    private final MyOrdersAdapter adapter;

    public MyOrdersItemMapper(final MyOrdersAdapter adapter) {
        this.adapter = adapter;
    }
}
