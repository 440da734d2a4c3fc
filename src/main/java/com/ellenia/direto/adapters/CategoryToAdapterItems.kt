package com.ellenia.direto.adapters

import com.ellenia.direto.model.Category
import rx.Observable
import rx.functions.Func1

object CategoryToAdapterItems : Func1<Any?, Any?> {
    override fun call(categoryRef: Any?): Any? {
        val category = categoryRef as Category
        // The category row comes first; with a null items list it is returned alone.
        val categoryObservable: Observable<Any> = Observable.a(
                SearchMenuAdapter.CategoryRow(category))
        val items = category.items

        return items?.let {
            // Null items and items noted "HIDDEN" get no row.
            categoryObservable.a(
                    Observable.a(items)
                            .b { it != null }
                            .b { it.note != "HIDDEN" }
                            .d { item -> SearchMenuAdapter.ItemRow(item) }
            )
        } ?: categoryObservable
    }
}
