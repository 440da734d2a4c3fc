/*
 * Looks up the views of a fragment layout by id, stores them in the target's fields and attaches
 * two click handlers; unbind later reverses all of it. Most field lookups are optional, so a view
 * missing from the layout leaves its field null. The send-code button and the copy-code container
 * are required, and a missing one stops construction. Both click handlers forward to methods on
 * the target, and unbind may run only once, after which the target holds no view references.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public final class MemberGetMemberCodeFragment_ViewBinding implements Unbinder {
  private MemberGetMemberCodeFragment target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View sendCodeButtonView;

  private View copyCodeContainerView;

  public MemberGetMemberCodeFragment_ViewBinding(final MemberGetMemberCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMemberGetMemberContainer = Utils.findOptionalViewAsType(source, R.id.container_member_get_member_code, "field 'mMemberGetMemberContainer'", LinearLayout.class);
    // Plain findViewById, like the next two lines, gives null when the id is not in this layout.
    target.mLoading = source.findViewById(R.id.loading);
    target.mEmptyView = source.findViewById(R.id.empty_view);
    target.mCodeContainer = source.findViewById(R.id.code_container);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.member_get_member_code_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findOptionalViewAsType(source, R.id.member_get_member_code_description, "field 'mDescription'", TextView.class);
    target.mCode = Utils.findOptionalViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    target.mCopyLabelTextView = Utils.findOptionalViewAsType(source, R.id.copy_label, "field 'mCopyLabelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code_button, "method 'onSendCodeButtonClick'");
    // The same view is both the click source and a typed field; castView fails if it is not a
    // TextView.
    target.mSendCodeMessageButton = Utils.castView(view, R.id.send_code_button, "field 'mSendCodeMessageButton'", TextView.class);
    sendCodeButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCodeButtonClick();
      }
    });
    target.mPrizesToRedeem = Utils.findOptionalViewAsType(source, R.id.prizes_to_redeem, "field 'mPrizesToRedeem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_code_container, "method 'onCodeContainerClick'");
    copyCodeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberGetMemberCodeFragment target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMemberGetMemberContainer = null;
    target.mLoading = null;
    target.mEmptyView = null;
    target.mCodeContainer = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mCode = null;
    target.mCopyLabelTextView = null;
    target.mSendCodeMessageButton = null;
    target.mPrizesToRedeem = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose view fields are
    // now null.
    sendCodeButtonView.setOnClickListener(null);
    sendCodeButtonView = null;
    copyCodeContainerView.setOnClickListener(null);
    copyCodeContainerView = null;
  }
}
