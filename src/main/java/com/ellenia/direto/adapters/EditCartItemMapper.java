/*
 * Builds the HTML text for an edit-cart row: each property becomes a bulleted line listing its
 * chosen options, a non-empty comment becomes a final bullet, and the whole block is wrapped in a
 * font colour tag.
 */
package com.ellenia.direto.adapters;

import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.lugs.R;


import rx.Observable;
import rx.functions.Func1;

/**
 * Maps one CartItemModel to one EditCartItem and returns it through Observable.just rather than as
 * the bare object.
 */
public final class EditCartItemMapper implements Func1 {
    @Override
    public final Object call(Object o) {
        CartItemModel item = (CartItemModel) o;
        EditCartAdapter.EditCartItem result;
        StringBuilder description = new StringBuilder(300);
        boolean addSeparator;
        description.append("<font color=\"#8b8b8b\">");
        for (CartProperty property : item.getProperties()) {
            description.append("  &nbsp&nbsp&nbsp\u2022 ").append(property.getProperty().getName()).append(": ");
            addSeparator = false;
            for (CartOption option : property.getOptions()) {
                // Amount prefix only above 1: amount 3 of "Cheese" gives "3x Cheese", while amount
                // 1 or 0 gives just "Cheese".
                if (option.getAmountOrZero() > 1) {
                    description.append(option.getAmountOrZero()).append("x ");
                }
                description.append(option.getOption().getName()).append(", ");
                addSeparator = true;
            }
            // Drops the trailing ", " after the last option; a property without options keeps its
            // line ending in ": ".
            if (addSeparator)
                description.setLength(description.length() - 2);
            description.append("<br/>");
        }
        if(!item.getCommentsOrEmpty().isEmpty()) {
            // Reads the string resource through adapter.fragment, so that fragment must be set and
            // attached when the mapper runs.
            description.append("  &nbsp&nbsp&nbsp\u2022 ").append(adapter.fragment.getString(R.string.observation, item.getCommentsOrEmpty())).append("<br/>");
        }
        description.append("</font>").append("<br/>");
        // Removes the five characters of the "<br/>" just appended, so the text ends right after
        // "</font>".
        description.setLength(description.length() - 5);

        result = new EditCartAdapter.EditCartItem();
        // Title is amount plus name, e.g. amount 2 and "Pizza" give "2x Pizza".
        result.title = String.valueOf(item.getAmount() + "x " + item.getItem().getName());
        result.description = description.toString();
        result.cartItemId = item.getLocalId();
        return Observable.just(result);
    }

    private final EditCartAdapter adapter;

    public EditCartItemMapper(final EditCartAdapter adapter) {
        this.adapter = adapter;
    }
}
