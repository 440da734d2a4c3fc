/*
 * Declares the accessors through which the copy helpers read id, property and options from any
 * CartProperty, managed or not, using one cast.
 */
package io.realm;

import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.PropertyModel;

public interface CartPropertyRealmProxyInterface {
    public Long getId();
    public PropertyModel getProperty();
    public void setProperty(PropertyModel value);
    public RealmList<CartOption> getOptions();
}
