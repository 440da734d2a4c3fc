/*
 * Immutable holder for a title and a list of Item, returning the constructor arguments unchanged
 * and basing toString, equals and hashCode on both. Either field may be null, because the
 * constructor does no checks.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Item;

import java.util.List;

abstract class $$AutoValue_FeaturedItems extends FeaturedItems {

    final String name;
    final List<Item> items;

    $$AutoValue_FeaturedItems(
            String name,
            List<Item> items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final String getTitle() {
        return name;
    }

    @Override
    public final List<Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "FeaturedItems{"
                + "name=" + name + ", "
                + "items=" + items
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeaturedItems) {
            FeaturedItems that = (FeaturedItems) o;
            // Compares through the other object's getters, so any FeaturedItems with an equal
            // title and an equal items list matches. Two null titles also match.
            return ((this.name == null) ? (that.getTitle() == null) : this.name.equals(that.getTitle()))
                    && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null
        // counting as 0. The second multiply overflows int and simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : this.items.hashCode();
        return h;
    }

}
