/*
 * Immutable pair of an optional FeaturedItems and a required list of Category. The constructor
 * throws NullPointerException("Null categories") for a null list, which is why equals and hashCode
 * call categories methods without guards. featuredItems is still compared and hashed null-safely.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Category;

import java.util.List;

abstract class $AutoValue_CategoriesList extends CategoriesList {

    private final FeaturedItems featuredItems;
    private final List<Category> categories;

    $AutoValue_CategoriesList(
            FeaturedItems featuredItems,
            List<Category> categories) {
        this.featuredItems = featuredItems;
        if (categories == null) {
            throw new NullPointerException("Null categories");
        }
        this.categories = categories;
    }

    @Override
    public final FeaturedItems getFeaturedItems() {
        return featuredItems;
    }

    @Override
    public final List<Category> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        // Labels the featured items as featured_items, not by the getter name.
        return "CategoriesList{"
                + "featured_items=" + featuredItems + ", "
                + "categories=" + categories
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any CategoriesList whose getters return equal values, not only
        // instances of this class.
        if (o instanceof CategoriesList) {
            CategoriesList that = (CategoriesList) o;
            return ((this.featuredItems == null) ? (that.getFeaturedItems() == null) : this.featuredItems.equals(that.getFeaturedItems()))
                    && (this.categories.equals(that.getCategories()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003 and XOR fold as the other value types: a null featuredItems
        // contributes 0, and the categories hash is always mixed in.
        int h = 1;
        h *= 1000003;
        h ^= (featuredItems == null) ? 0 : this.featuredItems.hashCode();
        h *= 1000003;
        h ^= this.categories.hashCode();
        return h;
    }

}
