package com.ellenia.direto.base;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image URL that Glide loads through the app's OkHttp client (see GlideModule). The loader
 * records the size Glide asked for in width and height.
 */
public class DeliveryImageUrl extends GlideUrl {

    public int width;

    public int height;

    public DeliveryImageUrl(String url) {
        super(url);
    }
}
