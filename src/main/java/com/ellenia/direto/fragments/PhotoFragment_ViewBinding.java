/*
 * Wires PhotoFragment to its inflated layout: the constructor fills mImageView, mCloseView and
 * mLoading from source and sends debounced clicks on the close view to onCloseClicked(v), and
 * unbind() undoes all of it exactly once.
 */
package com.ellenia.direto.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class PhotoFragment_ViewBinding<T extends PhotoFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can detach the close listener, which keeps a reference to the fragment.
   */
  private View viewClose;

  public PhotoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mCloseView' and method 'onCloseClicked'");
    target.mCloseView = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked(v);
      }
    });
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mCloseView = null;
    target.mLoading = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
