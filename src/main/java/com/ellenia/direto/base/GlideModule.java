/*
 * Sends Glide image loads through one OkHttp client kept on DeliveryApplication, built here on
 * first registration with the WebP Accept-header interceptor. DeliveryImageUrl models get a loader
 * that writes the requested width and height into the model before creating the fetcher. Plain
 * GlideUrl models use the same client.
 */
package com.ellenia.direto.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Glide loader to DeliveryImageUrl models
 */
public class GlideModule implements com.bumptech.glide.module.GlideModule {
	@Override public final void applyOptions(Context context, GlideBuilder builder) {
	}

	@Override public final void registerComponents(Context context, Glide glide) {
		DeliveryApplication application = DeliveryApplication.getInstance();

		// Needs DeliveryApplication.getInstance() to be non-null, which its onCreate sets on the
		// main thread. A client already built is reused.
		if (application.okHttpClient == null) {
			OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
			Interceptor interceptor = DeliveryApplication::addAcceptHeader;
			okHttpClientBuilder.addInterceptor(interceptor);
			application.okHttpClient = okHttpClientBuilder.build();
		}

		final OkHttpClient client = application.okHttpClient;

		glide.register(DeliveryImageUrl.class, InputStream.class,
			new ModelLoaderFactory<DeliveryImageUrl, InputStream>() {
				@Override public ModelLoader<DeliveryImageUrl, InputStream> build(Context c, GenericLoaderFactory factories) {
					return (model, width, height) -> {
					// The requested size is written onto the model itself, so the model passed to
					// the fetcher carries the most recent size it was loaded at.
					model.width = width;
					model.height = height;
					return new OkHttpStreamFetcher(client, model);
					};
				}

				@Override public void teardown() {
				}
			}
		);
		// GlideUrl loads share the same client, so they get the same Accept header.
		glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
	}
}
