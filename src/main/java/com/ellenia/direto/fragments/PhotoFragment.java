/*
 * Shows one zoomable image, taken from the "image_url" argument, over a black status bar, with a
 * close control that finishes the activity. setUpViews shows the loading view and loads the image
 * with Glide into a plain target. When the image arrives, it hides the loading view, sets the
 * drawable and refreshes the PhotoViewAttacher so zooming works on the new image.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DeliveryImageUrl;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.PhotoPresenter;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.lugs.R;

import icepick.State;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends BaseFragment {
    @BindView(R.id.imageView)
    ImageView mImageView;

    @BindView(R.id.loading)
    View mLoading;

    @BindView(R.id.close)
    View mCloseView;

    /**
     * Mirrors the loading view's visibility and is kept across recreation.
     */
    @State
    boolean isLoading = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected final void setUpViews() {
        StatusBarColor.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.black), false);
        // The fragment must be created with arguments holding this key.
        String url = getArguments().getString("image_url");
        // Created before the load starts, so the callback can refresh it as soon as the image is
        // set.
        PhotoViewAttacher attacher = new PhotoViewAttacher(mImageView);
        showLoading();
        Glide.with(this)
                .load(new DeliveryImageUrl(url))
                .into(new SimpleTarget() {
                    @Override
                    public final void onResourceReady(Object res, GlideAnimation animation) {
                        GlideDrawable resource = (GlideDrawable) res;
                        hideLoading();
                        mImageView.setImageDrawable(resource);
                        // Recomputes the zoom matrix for the new drawable's size; without it,
                        // pinch and pan would still use the old image's bounds.
                        attacher.update();
                    }
                });
    }

    @OnClick(R.id.close)
    public void onCloseClicked(View v) {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public final void showMessage(String error) {

    }

    @Override
    public final void showLoading() {
        isLoading = true;
        mLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public final void hideLoading() {
        isLoading = false;
        mLoading.setVisibility(View.GONE);
    }
}
