/*
 * Rx filter predicate that casts its argument to Category and yields true only when its item list
 * is non-null and has at least one entry.
 */
package com.ellenia.direto.adapters

import com.ellenia.direto.model.Category
import rx.functions.Func1

object CategoryHasItems : Func1<Any?, Any?> {
    override fun call(categoryRef: Any?): Any? {
        val category = categoryRef as Category
        val items = category.items

        return items != null && items.size > 0
    }
}
