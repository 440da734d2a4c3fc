/*
 * Holds one selectable option as a Realm object whose public fields can be set directly or through
 * the setters, with getter names that map onto other fields: getId reads label, getName reads
 * value and getImageUrl reads iconUrl. Nothing is validated or derived.
 */
package com.ellenia.direto.model.io;

import io.realm.OptionModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Fields are public, so direct writes bypass the setters. label holds the option's id, value its
 * name and description its note.
 */
public class OptionModel extends RealmObject implements OptionModelRealmProxyInterface {

    public String description;
    /**
     * Serves as the id: set by setLabel and read back by getId.
     */
    public String label;
    public String value;
    public String iconUrl;
    /**
     * Boxed, so getPrice returns null until a price is set.
     */
    public Double price;

    public OptionModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public String getId() {
        return label;
    }

    @Override
    public void setPrice(Double price) {
        this.price = price;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public void setName(String value) {
        this.value = value;
    }

    @Override
    public String getImageUrl() {
        return iconUrl;
    }

    @Override
    public void setImageUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public Double getPrice() {
        return price;
    }

    @Override
    public void setNote(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
