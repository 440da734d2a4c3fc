/*
 * Shows the member-get-member code screen and hands its two actions, copying and sharing the code,
 * to MemberGetMemberCodePresenter. A Realm instance opened in onCreate and closed in onDestroy
 * backs an asynchronous store lookup started in setUpViews. When that store record has loaded and
 * the fragment is attached, its primary color tints the status bar, toolbar, copy label and send
 * button, and the listener removes itself. Loading and message callbacks toggle a loading view and
 * show long toasts.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.io.StoreModel
import com.ellenia.direto.presenters.MemberGetMemberCodePresenter
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.lugs.R
import io.realm.Realm
import io.realm.RealmChangeListener

class MemberGetMemberCodeFragment : BaseFragment() {

    @JvmField
    @BindView(R.id.container_member_get_member_code)
    var mMemberGetMemberContainer: LinearLayout? = null

    @JvmField
    @BindView(R.id.member_get_member_code_title)
    var mTitle: TextView? = null

    @JvmField
    @BindView(R.id.prizes_to_redeem)
    var mPrizesToRedeem: TextView? = null

    @JvmField
    @BindView(R.id.member_get_member_code_description)
    var mDescription: TextView? = null

    @JvmField
    @BindView(R.id.code)
    var mCode: TextView? = null

    @JvmField
    @BindView(R.id.code_container)
    var mCodeContainer: View? = null

    @JvmField
    @BindView(R.id.copy_label)
    var mCopyLabelTextView: TextView? = null

    @JvmField
    @BindView(R.id.send_code_button)
    var mSendCodeMessageButton: TextView? = null

    @JvmField
    @BindView(R.id.loading)
    var mLoading: View? = null

    @JvmField
    @BindView(R.id.empty_view)
    var mEmptyView: View? = null

    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null

    /**
     * Opened in onCreate and closed in onDestroy; it is null before onCreate runs.
     */
    private var realm: Realm? = null
    /**
     * Kept in a field so the listener can detach from the same async result it was added to.
     */
    private var storeModel: StoreModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_get_member_codes, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This instance lives from onCreate to onDestroy; the store query in setUpViews depends
        // on it being open.
        realm = Realm.getDefaultInstance()
    }

    /**
     * Closing the instance here ends the Realm lifetime that began in onCreate.
     */
    override fun onDestroy() {
        realm?.close()

        super.onDestroy()
    }

    override fun createPresenter(): BasePresenter {
        return MemberGetMemberCodePresenter()
    }

    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
    }

    /**
     * Presenter messages appear as a long toast.
     */
    override fun showMessage(message: String) {
        Toast.makeText(requireAppActivity(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Sets the toolbar as the action bar, which needs the host to be an AppCompatActivity or the
     * cast throws, and then starts the store lookup.
     */
    override fun setUpViews() {
        mToolbar?.title = getString(R.string.member_get_member_code)
        (activity as AppCompatActivity).setSupportActionBar(mToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The store id comes from preferences under "store_id", and the lookup uses 0 when that
        // key is unset.
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences.getLong("store_id", 0))
        storeModel?.addChangeListener(object : RealmChangeListener<StoreModel> {
            override fun a(element: StoreModel) {
                // Nothing is applied until the async query has loaded; until then the listener
                // stays attached and waits for later changes.
                if (element.isLoaded) {
                    // When the fragment is detached, styling is skipped and the listener stays in
                    // place for a later change.
                    if (isAdded) {
                        // The listener removes itself first, so the colors are applied once and
                        // not on every later store update.
                        storeModel?.removeChangeListener(this)
                        // The same color parsed from settings.primaryColor tints the status bar,
                        // toolbar, copy label and send button.
                        StatusBarColor.setColor(activity, ColorUtil.parseColor(element.settings.primaryColor), true)
                        mToolbar?.setBackgroundColor(ColorUtil.parseColor(element.settings.primaryColor))
                        mCopyLabelTextView?.setTextColor(ColorUtil.parseColor(element.settings.primaryColor))
                        mSendCodeMessageButton?.setBackgroundColor(ColorUtil.parseColor(element.settings.primaryColor))
                    }
                }
            }
        })
    }

    /**
     * Tapping anywhere in the code container asks the presenter to copy the code; the safe cast
     * makes this do nothing with any other presenter.
     */
    @OnClick(R.id.code_container)
    fun onCodeContainerClick() {
        (presenter as? MemberGetMemberCodePresenter)?.copyCode()
    }

    /**
     * Hands the code to the presenter's share flow.
     */
    @OnClick(R.id.send_code_button)
    fun onSendCodeButtonClick() {
        (presenter as? MemberGetMemberCodePresenter)?.shareCode()
    }
}
