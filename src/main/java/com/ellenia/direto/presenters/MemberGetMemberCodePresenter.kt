/*
 * Requests a code and voucher from the web services for the saved brand and store, then fills the
 * fragment with a title, an HTML description, the code and an optional prize count, or shows the
 * empty view when parts are missing. The response payload is kept in a field shared with copyCode
 * and shareCode, which return early until a response with the needed parts has arrived. The
 * subscription is kept so that onDestroy can cancel a pending request.
 */
package com.ellenia.direto.presenters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.describeVoucher
import com.ellenia.direto.extensions.isCustomVoucher
import com.ellenia.direto.fragments.MemberGetMemberCodeFragment
import com.ellenia.direto.model.MemberGetMemberCode
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeWrapper
import com.ellenia.direto.model.io.StoreModel
import com.ellenia.lugs.R
import rx.Subscriber
import rx.Subscription

class MemberGetMemberCodePresenter : SimplePresenter<MemberGetMemberCodeFragment>() {

    /**
     * Each retry replaces this with the new request's subscription, so onDestroy cancels only the
     * latest one.
     */
    private var subscription: Subscription? = null
    /**
     * Stays null until onNext runs, and is replaced on every successful response.
     */
    private var wrapper: MemberGetMemberCodeWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts as soon as the presenter is created, without waiting for any user
        // action.
        requestMemberGetMember()
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    private fun requestMemberGetMember() {
        // The empty view is hidden before every attempt, so a retry does not leave an earlier
        // empty state visible.
        postToView{ view.mEmptyView?.visibility = View.GONE }
        postToView{ view.showLoading() }

        // The brand and store read from preferences choose which code is requested, and
        // DefaultSchedulers is composed in before subscribing.
        subscription = DeliveryApplication.getInstance().webservices.memberGetMemberCode(AppPreferences.getBrand(context),
                AppPreferences.getStore(context))
                .compose(DefaultSchedulers.create<MemberGetMemberCodeResponse>())
                .subscribe(object : Subscriber<MemberGetMemberCodeResponse>() {

                    override fun onCompleted() {
                        postToView {view.hideLoading()}
                    }

                    // showCode is itself posted, and it posts further view changes for the empty
                    // cases.
                    override fun onNext(memberGetMemberCodeResponse: MemberGetMemberCodeResponse) {
                        wrapper = memberGetMemberCodeResponse.wrapper
                        postToView { showCode(wrapper) }
                    }

                    // Loading is hidden before the error is shown, and the error gets a callback
                    // that calls requestMemberGetMember again.
                    override fun onError(error: Throwable) {
                        postToView {view.hideLoading()}
                        // Retrying repeats the whole request
                        postToView { view.showError(error, Runnable { requestMemberGetMember() }) }
                    }

                })
    }

    /**
     * Copies only the code string, and returns without any message when there is no response, no
     * user code or a null code.
     */
    fun copyCode() {
        if (wrapper == null) return
        val code: MemberGetMemberCode = wrapper?.userCode ?: return
        val textToCopy: String = code.code ?: return

        val clipboard: ClipboardManager?
        clipboard = view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("Copied Text", textToCopy)
        clipboard.setPrimaryClip(clip)

        // The confirmation is shown only after the clip has been set.
        view.showMessage(view.context!!.getString(R.string.copied_to_clipboard))
    }

    /**
     * Needs both the voucher and the code. It fills the localized subject and body templates with
     * the voucher description, adds the store's storefront address to the body, and opens a share
     * intent titled with the store name.
     */
    fun shareCode() {
        val voucher = wrapper?.voucher ?: return
        val code = wrapper?.userCode?.code ?: return
        // The store is looked up by the "store_id" preference, which defaults to 0.
        val store = StoreModel.findById(realm, AppPreferences.getLong("store_id", 0L))

        val storeName = store.name

        val subject = view.getString(R.string.share_member_get_member_code_subject, code, voucher.describeVoucher(view.context!!))
        var body = view.getString(R.string.share_member_get_member_code_body, code, store.name, voucher.describeVoucher(view.context!!))
        body += "\n\n\nhttps://storefront.example/${AppPreferences.getBrand(context)}/${AppPreferences.getStore(context)}"
        val intent = IntentsFactory.createShareIntent(storeName, subject, body)
        view.startActivity(intent)
    }

    private fun showEmptyView() {
        view.mEmptyView?.visibility = View.VISIBLE
    }

    /**
     * If the wrapper, voucher or user code is missing, it shows the empty view and returns before
     * any code view is filled.
     */
    private fun showCode(wrapper: MemberGetMemberCodeWrapper?) {
        if (wrapper == null) {
            postToView { showEmptyView() }
            return
        }

        val voucher = wrapper.voucher ?: run {
            postToView { showEmptyView() }
            return
        }

        val userCode = wrapper.userCode ?: run {
            postToView { showEmptyView() }
            return
        }

        // A missing prize count counts as 0, so the prize line is left untouched.
        val prizesToRedeem = wrapper.prizesToRedeem ?: 0

        var title: String? = view.context?.getString(R.string.member_get_member_code_title, voucher.describeVoucher(view.context!!))

        // For custom vouchers, the default title is replaced with a different template.
        if (voucher.isCustomVoucher()) {
            title = view.context?.getString(R.string.member_get_member_code_title_custom_voucher, voucher.describeVoucher(view.context!!))
        }

        view.mMemberGetMemberContainer?.visibility = View.VISIBLE
        view.mTitle?.text = title
        view.mCodeContainer?.visibility = View.VISIBLE

        val description = view.getString(R.string.member_get_member_code_description, voucher.describeVoucher(view.context!!))
        // The description template is parsed as HTML before it is shown.
        view.mDescription?.text = Html.fromHtml(description)
        view.mCodeContainer?.visibility = View.VISIBLE
        view.mCode?.text = userCode.code

        // For example, prizesToRedeem = 3 picks the plural form for 3 and passes 3 as the format
        // argument, then makes the line visible.
        if (prizesToRedeem > 0) {
            val prizesText = view.resources.getQuantityString(R.plurals.member_get_member_prizes_to_redeem,
                    prizesToRedeem, prizesToRedeem)
            view.mPrizesToRedeem?.text = prizesText
            view.mPrizesToRedeem?.visibility = View.VISIBLE
        }
    }
}
