/*
 * Runs an address entry flow in three steps, tracked by mStep. The user types a street and
 * searches, chooses from the autocomplete predictions, then completes the address in a child
 * AddressSecondStepFragment. MyStreetPresenter performs the search and keeps the predictions and
 * the query. After recreation the fragment redraws from the presenter, because mStep, mAddress,
 * mColor and the loading flag are @State fields. The chosen address goes back to the calling
 * activity as the "resultAddress" extra with RESULT_OK. The change-street button returns to the
 * first step and removes any second-step child.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.AutoCompleteAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.AddressInterface;
import com.ellenia.direto.interfaces.AddressParentInterface;
import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.presenters.MyStreetPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.lugs.R;

import icepick.State;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyStreetFragment
        extends BaseFragment
        implements AddressInterface, AddressSecondStepParent {

    @BindView(R.id.my_street_container)
    View mContainer;

    @BindView(R.id.loading)
    View mLoading;

    @BindView(R.id.first_step_container)
    View mFirstStepContainer;

    @BindView(R.id.address_wrapper)
    public TextInputLayout mAddressWrapper;

    @BindView(R.id.address)
    EditText mAddressView;

    @BindView(R.id.address_button)
    Button mAddressButton;

    @BindView(R.id.address_list_container)
    View mAddressListContainer;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.typed_street_first_step)
    TextView mTypedStreetView;

    @BindView(R.id.change_street_button_first_step)
    Button mChangeTypedStreet;

    @BindView(R.id.second_step_container)
    FrameLayout mSecondStepContainer;

    @State
    protected String mColor;

    /**
     * Held through a WeakReference, so this fragment does not keep the parent reachable; it is
     * assigned in setAddressParent.
     */
    private WeakReference<AddressParentInterface> parentInterface;

    @State
    protected boolean mIsLoadingVisible;

    @State
    protected Address mAddress;

    @State
    protected CURRENT_STEP mStep = CURRENT_STEP.FIRST;

    private AutoCompleteAdapter adapter;

    /**
     * Tells setUpViews which panel to restore. FIRST shows the search input, LOCATION_LIST shows
     * the predictions and SECOND shows the child address form.
     */
    protected enum CURRENT_STEP {
        FIRST,
        LOCATION_LIST,
        SECOND;

        private CURRENT_STEP() {}
    }


    @Override
    protected final BasePresenter createPresenter() {
        return new MyStreetPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_street, container, false);
    }

    @Override
    protected final void setUpViews() {
        // Start with the first step visible and the list hidden; the switch below then moves to
        // the saved step.
        mFirstStepContainer.setVisibility(View.VISIBLE);
        mAddressListContainer.setVisibility(View.GONE);

        // mIsLoadingVisible survives recreation, so the spinner comes back if loading was still
        // showing when the view was rebuilt.
        if (mIsLoadingVisible) {
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mLoading.setVisibility(View.GONE);
        }

        // A new, empty adapter is created on every view setup. That is why the LOCATION_LIST case
        // refills it from the presenter's stored predictions.
        adapter = new AutoCompleteAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        // FIRST shares the default branch, so any value the switch does not name also ends on the
        // search input.
        switch (mStep) {
            case FIRST:
            default:
                showFirstStep();
                break;

            case LOCATION_LIST:
                showAutoCompleteList(((MyStreetPresenter)presenter).getPredictions(), ((MyStreetPresenter)presenter).getQuery());
                break;

            case SECOND:
                // showSecondStep adds the child form only when the container is empty. A child
                // already in the container is kept rather than duplicated.
                showSecondStep(mAddress);
        }

        // Runs after the switch, so the change-street button gets a text color from mColor and
        // white whichever step is showing.
        int textColor = ColorUtil.readableColor(ColorUtil.parseColor(mColor), ContextCompat.getColor(getContext(), R.color.white));
        mChangeTypedStreet.setTextColor(textColor);
    }

    @Override
    public final void showLoading() {
        // Saves the flag for restoration, and disables the input and the search button so a second
        // search cannot start while loading is shown.
        mIsLoadingVisible = true;
        mLoading.setVisibility(View.VISIBLE);
        mAddressView.setEnabled(false);
        mAddressButton.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        mIsLoadingVisible = false;
        mLoading.setVisibility(View.GONE);
        mAddressView.setEnabled(true);
        mAddressButton.setEnabled(true);
    }

    @Override
    public final void showMessage(String message) {
        // A duration of 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(mContainer, (CharSequence)message, 0);
        snackbar.show();
    }

    @OnClick({R.id.address_button})
    protected void onClickSearchAddress() {
        ((MyStreetPresenter)presenter).searchAddress(mAddressView.getText().toString());
    }

    public final void hideFirstStep() {
        mFirstStepContainer.setVisibility(View.GONE);
    }

    private void showFirstStep() {
        mStep = CURRENT_STEP.FIRST;
        mFirstStepContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the adapter's contents: it removes the old count, then inserts the new list, with a
     * range notification for each. For example, 5 old and 3 new predictions notify removal of rows
     * 0–4, then insertion of rows 0–2. It also shows the typed street in the header and swaps the
     * first-step container for the list.
     */
    public final void showAutoCompleteList(List<AutoCompletePrediction> list, String street) {
        mStep = CURRENT_STEP.LOCATION_LIST;
        mTypedStreetView.setText(street);
        int size = adapter.predictions.size();
        adapter.predictions.clear();
        adapter.notifyItemRangeRemoved(0, size);

        adapter.predictions.addAll(list);
        adapter.notifyItemRangeInserted(0, list.size());

        mFirstStepContainer.setVisibility(View.GONE);
        mAddressListContainer.setVisibility(View.VISIBLE);
    }

    public final void hideAddressList() {
        mAddressListContainer.setVisibility(View.GONE);
    }

    /**
     * Order matters: hide the list, drop any second-step child, then show the first step and set
     * mStep back to FIRST.
     */
    @OnClick({R.id.change_street_button_first_step})
    protected void onClickChangeTypedStreet() {
        hideAddressList();
        removeSecondStep();
        showFirstStep();
    }


    /**
     * commitAllowingStateLoss lets the removal go through even after the instance state has been
     * saved. The cost is that the change may be lost if the fragment is later restored from that
     * state.
     */
    private void removeSecondStep() {
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.second_step_container);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * mAddress is stored before the child is built, so setUpViews can pass it again after
     * recreation. The child receives the address, false and this fragment's arguments.
     */
    public final void showSecondStep(Address address) {
        mStep = CURRENT_STEP.SECOND;
        mAddress = address;
        mFirstStepContainer.setVisibility(View.GONE);
        if (getChildFragmentManager().findFragmentById(R.id.second_step_container) == null) {
            Fragment fragment = AddressSecondStepFragment.newInstance(getActivity(), mAddress, false, getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.second_step_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Leaves the form and goes back to the prediction list, rebuilt from the presenter's
     * predictions and query rather than from the adapter.
     */
    @Override
    public final void onSecondStepDone() {
        hideFirstStep();
        removeSecondStep();
        showAutoCompleteList((((MyStreetPresenter)presenter).getPredictions()), (((MyStreetPresenter)presenter).getQuery()));
    }

    /**
     * This can be called before the views are bound, hence the null check on the button.
     * setUpViews applies mColor again once the views exist.
     */
    public final void setColor(String color) {
        MyStreetFragment mystreetfragment = this;
        mColor = color;
        int textColor = ColorUtil.readableColor(ColorUtil.parseColor(mystreetfragment.mColor), ContextCompat.getColor(mystreetfragment.getContext(), R.color.white));
        if (mChangeTypedStreet != null) {
            mChangeTypedStreet.setTextColor(textColor);
        }
    }

    /**
     * Ends the flow: the address goes back under "resultAddress", the same extra key that
     * MyOrdersFragment.selectAddress reads, and the activity finishes.
     */
    @Override
    public final void onAddressSelected(Address address) {
        Intent intent = new Intent();
        intent.putExtra("resultAddress", address);

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public final void setAddressParent(AddressParentInterface addressParentInterface) {
        parentInterface = new WeakReference<AddressParentInterface>(addressParentInterface);
    }
}
