/*
 * Connects PropertyViewHolder's name and description fields to views in its row and clears them on
 * unbind.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class PropertyViewHolder_ViewBinding<T extends PropertyViewHolder> implements Unbinder {
  protected T target;

  public PropertyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.property_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.property_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, as target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.description = null;

    this.target = null;
  }
}
