package com.ellenia.direto.presenters;

import com.ellenia.direto.fragments.PhotoFragment;

/**
 * Presenter of the full-screen photo. PhotoFragment reads "image_url" from its arguments and loads
 * the image itself, so nothing is loaded here.
 */
public class PhotoPresenter extends SimplePresenter<PhotoFragment> {
}
