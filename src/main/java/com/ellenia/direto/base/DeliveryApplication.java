/*
 * Application setup and network access. onCreate runs only on the main thread. It sets the static
 * instance, plants three Timber trees, configures the default Realm and starts the remote config
 * stream. getWebservices builds the Retrofit service and its OkHttp client on first use and caches
 * both. Each API request passes through addRequestHeaders, which adds device, version and token
 * headers. The separate okHttpClient field is left for GlideModule to fill, and it uses
 * addAcceptHeader.
 */
package com.ellenia.direto.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.ellenia.direto.loggly.BufferedLogglyTree;
import com.ellenia.direto.model.remote.RemoteConfig;
import com.ellenia.direto.model.wrapper.GenericResponse;
import com.ellenia.direto.services.NotificationService;
import com.ellenia.direto.utils.CacheInterceptor;
import com.ellenia.direto.utils.MyRealmObservableFactory;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.GsonBuilder;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Main app wrapper, with necessary bootstrap & configurations.
 */
public class DeliveryApplication extends Application {

	/**
	 * Stays null until onCreate runs on the main thread; GlideModule and other callers read it
	 * through getInstance.
	 */
	private static DeliveryApplication instance = null;

	/**
	 * Image client, never built here: GlideModule.registerComponents fills it on first
	 * registration and reuses it after that.
	 */
	OkHttpClient okHttpClient;

	private Webservices webservices;
	private String webBaseUrl;

	private String apiBaseUrl;
	/**
	 * Remote config values, delivered on the main thread.
	 */
	public Observable<FirebaseRemoteConfig> remoteConfig;
	private OkHttpClient apiOkHttpClient;

	/**
	 * Will guarantee that MultiDex is ready as soon as possible.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex is installed before onCreate, so classes in secondary dex files can load during
		// setup.
		MultiDex.install(this);
	}

	/**
	 * When true, isPlayServicesAvailable reports true without asking the availability check.
	 */
	private boolean playServicesOverride;

	/**
	 * In case playServicesOverride is true, this method
	 * will always return true. Otherwise, it will
	 * check if GooglePlayServices are available.
	 */
	public final boolean isPlayServicesAvailable() {
		return playServicesOverride
				|| GoogleApiAvailability.a().a(this) == ConnectionResult.SUCCESS;
	}

	@Override
	public void onCreate() {
		// On any thread other than the main looper, only the platform onCreate runs, and instance
		// stays unset.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			super.onCreate();
			return;
		}
		instance = this;
		super.onCreate();

		// logging capabilities
		Timber.plant(new Timber.DebugTree() {
			// Appends the line number to the tag, e.g. "MainActivity:42".
			@Override protected final String createStackElementTag(StackTraceElement element) {
				return super.createStackElementTag(element) + ":" + element.getLineNumber();
			}
		});

		Fabric.with(this, new Crashlytics());

		Timber.plant(new Timber.Tree() {
			@Override
			protected final void log(int priority, String tag, String message, Throwable t) {
				// This tree forwards only error and warning entries. The three-argument call with
				// the throwable runs only for errors whose throwable is not one of the four
				// connection exception types. The two-argument call below runs for every error and
				// warning.
				if (priority == Log.ERROR || priority == Log.WARN) {
					// connection errors are logged without their exception
					if (priority == Log.ERROR && t != null && !(t instanceof UnknownHostException)
							&& !(t instanceof SocketException) && !(t instanceof SSLException)
							&& !(t instanceof SocketTimeoutException)) {
						Fabric.a().c(tag, message, t);
					}
					Fabric.a().d(tag, message);
				}
			}
		});

		// Every planted tree receives each log call.
		Timber.plant(
			new BufferedLogglyTree(this, "YOUR_LOGGLY_TOKEN")
		);

		// default database configuration
		Realm.a(this);
		// Schema version 28 and MyRealmObservableFactory are stored on the builder. The checks
		// mirror the builder's rules: no negative version, and no asset file before the flag below
		// is set.
		RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
		if (28L < 0L) {
			throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: 28");
		}
		realmBuilder.b = 28L;
		realmBuilder.d = new MyRealmObservableFactory();
		if (realmBuilder.a != null && realmBuilder.a.length() != 0) {
			throw new IllegalStateException("Realm cannot clear its schema when previously configured to use an asset file by calling assetFile().");
		}
		realmBuilder.c = true;
		Realm.b(realmBuilder.a());

		// Observed on the main thread so subscribers can update views directly.
		remoteConfig = new RemoteConfig().configObservable.observeOn(AndroidSchedulers.mainThread());

		// Notification channels are created at startup, before any notification is posted.
		NotificationService.createNotificationChannels(this);
	}

	/**
	 * We add support for Webp if device Android version >= 4.2
	 */
	static final Response addAcceptHeader(Interceptor.Chain chain) throws IOException {
		// Adds the WebP Accept header on API 17 and above; on older devices the request goes out
		// unchanged.
		Request r = chain.request();
		final Request.Builder builder = r.newBuilder();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.addHeader("Accept", "image/webp,image/*");
		}
		r = builder.build();
		return chain.proceed(r);
	}

	/**
	 * @return the instance value.
	 */
	public static DeliveryApplication getInstance() {
		return instance;
	}

	public final Webservices getWebservices() {
		// Built on the first call and cached; later calls get the same service and client.
		if (webservices == null) {
			Retrofit.Builder builder = new Retrofit.Builder();

			if (apiBaseUrl == null) {
				// The "api.base.url" system property, if set, overrides the default.
				apiBaseUrl = System.getProperty("api.base.url", "https://shop.example/ws/");
			}

			builder.baseUrl(apiBaseUrl);

			if (apiOkHttpClient == null) {
				OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

				// Disk cache of 10 * 1024 * 1024 = 10,485,760 bytes in the app cache directory.
				Cache cache = new Cache(getCacheDir(), 10L * 1024 * 1024);
				final CacheInterceptor cacheInterceptor = new CacheInterceptor();
				okHttpClientBuilder.cache(cache);

				// One-minute connect and read timeouts, ten-minute write timeout.
				okHttpClientBuilder.connectTimeout(1L, TimeUnit.MINUTES);
				okHttpClientBuilder.readTimeout(1L, TimeUnit.MINUTES);
				okHttpClientBuilder.writeTimeout(10L, TimeUnit.MINUTES);

				// The same CacheInterceptor instance is added as an application interceptor here
				// and as a network interceptor below, so it sees each call both before and after
				// the HTTP cache.
				okHttpClientBuilder.addInterceptor(cacheInterceptor);

				AppPreferences.getInstance();
				okHttpClientBuilder.addInterceptor((chain) -> addRequestHeaders(chain));
				okHttpClientBuilder.addNetworkInterceptor(cacheInterceptor);

				apiOkHttpClient = okHttpClientBuilder.build();
			}
			builder.client(apiOkHttpClient);

			// Dates are parsed with a pattern ending in a numeric zone offset such as +0000.
			GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create());
			gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

			builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));

			builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

			// Webservices methods are checked when first called, not when the service is created.
			builder.validateEagerly(false);

			Retrofit retrofit = builder.build();

			webservices = retrofit.create(Webservices.class);
		}

		return webservices;
	}

	/**
	 * Base URL for website.
	 */
	public final String getWebBaseUrl() {
		if (webBaseUrl == null) {
			// The "web.base.url" system property, if set, overrides the default.
			webBaseUrl = System.getProperty("web.base.url", "https://shop.example/");
		}
		return webBaseUrl;
	}

	final Response addRequestHeaders(Interceptor.Chain chain) throws IOException {
		Request r = chain.request();
		final Request.Builder builder = r.newBuilder();
		//Adds a header with the current android ID
		String androidId =
				Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// Each API request carries the device's ANDROID_ID.
		builder.addHeader("X-Android-Id", androidId);

		//Add user agent info sending name and version to the server
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = pInfo.versionName;
			// Joins "okhttp android-", the formatted OS release, a space, the formatted package
			// name, "-" and versionName.
			String userAgent = "okhttp android-" +
					TextHelper.format(new String[]{Build.VERSION.RELEASE}) +
					" " +
					TextHelper.format(new String[]{"com.ellenia.lugs"}) +
					"-" +
					versionName;
			builder.addHeader("User-Agent", userAgent);
			builder.addHeader("X-App-Version", versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the User-Agent and X-App-Version headers are left out,
			// but the request still proceeds.
			Timber.e(e, "error trying to get app version");
		}
		//Add user token
		String userToken = AppPreferences.getString("token", "");

		// A missing or empty stored token adds no header.
		if (userToken != null && !userToken.isEmpty()) {
			builder.addHeader("X-User-Token", userToken);
		}

		r = builder.build();
		return chain.proceed(r);
	}

	public final Subscription registerPushToken(
		String token, Subscriber<GenericResponse> user
	) {
		// Sends the BRAND string, the stored "store_id" (0 when unset) and the token. The call
		// runs on the io scheduler and the result is delivered on the main thread. The caller must
		// keep the returned Subscription to cancel it.
		return getWebservices().registerPushToken(
			getString(R.string.BRAND),
			String.valueOf(AppPreferences.getInstance().getLong("store_id", 0L)),
			token
		).compose(DefaultSchedulers.create()).subscribe(user);
	}

	public final String getAppScheme() {
		return getApplicationContext().getResources().getString(R.string.app_scheme);
	}
}
