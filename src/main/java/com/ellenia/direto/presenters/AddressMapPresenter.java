package com.ellenia.direto.presenters;

import com.ellenia.direto.fragments.AddressMapFragment;

/**
 * Presenter of the map pin screen. AddressMapFragment keeps the map, the pin and the address
 * itself and returns the result directly, so nothing is loaded here.
 */
public class AddressMapPresenter extends SimplePresenter<AddressMapFragment> {
}
