/*
 * Expands one Category into an Observable of rows. A CategoryRow comes first, then an ItemRow for
 * each non-null item whose note is not "HIDDEN", in list order. With a null item list, only the
 * category row is emitted.
 */
package com.ellenia.direto.adapters

import com.ellenia.direto.model.Category
import rx.Observable
import rx.functions.Func1

object CategoryToAdapterItems : Func1<Any?, Any?> {
    override fun call(categoryRef: Any?): Any? {
        val category = categoryRef as Category
        val categoryObservable: Observable<Any> = Observable.just(
                SearchMenuAdapter.CategoryRow(category))
        val items = category.items

        return items?.let {
            categoryObservable.concatWith(
                    Observable.from(items)
                            .filter { it != null }
                            .filter { it.note != "HIDDEN" }
                            .map { item -> SearchMenuAdapter.ItemRow(item) }
            )
        } ?: categoryObservable
    }
}
