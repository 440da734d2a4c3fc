/*
 * Assigns MenuLoadingHolder's single label field from the row by id and clears it on unbind, which
 * may be called only once.
 */
package com.ellenia.direto.holders.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MenuLoadingHolder_ViewBinding<T extends MenuLoadingHolder> implements Unbinder {
  protected T target;

  public MenuLoadingHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at construction if loading_label is missing or is not a TextView.
    target.loadingLabel = Utils.findRequiredViewAsType(source, R.id.loading_label, "field 'loadingLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingLabel = null;

    this.target = null;
  }
}
