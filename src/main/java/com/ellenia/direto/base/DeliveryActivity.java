/*
 * Hosts one main fragment, chosen by the launching intent's "fragment_name" extra, created on a
 * fresh start and found again by its "mainFragment" tag after recreation. It also routes results
 * for BaseFragment.resolveStatus: that method shifts its code (1 to 15) left by 12 and sets
 * resolvingStatus around its call. startIntentSenderForResult accepts codes with bits 12 to 15 set
 * only while that flag is on. onActivityResult shifts the code back down and passes it to every
 * BaseFragment, and each one matches it against its own pending requests.
 */
package com.ellenia.direto.base;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ellenia.lugs.R;

import icepick.Icepick;

import timber.log.Timber;

/**
 * Represents the main activity of the app.
 * Hosts a single main fragment named by the "fragment_name" extra.
 */
public class DeliveryActivity extends AppCompatActivity {
	protected Fragment currentFragment;
	/**
	 * Package-private so BaseFragment.resolveStatus can set it just before its status call and
	 * clear it in a finally block.
	 */
	boolean resolvingStatus;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclass hook that runs after the platform onCreate but before state restore, layout
		// inflation and fragment creation.
		initBeforeCreate();
		Icepick.restoreInstanceState(this, savedInstanceState);
		setContentView(R.layout.activity_delivery);

		// Only a fresh start builds the fragment; after recreation the fragment manager has
		// already restored it, and replacing it would drop the restored instance.
		if (savedInstanceState == null) {
			currentFragment = createMainFragment();
			if (currentFragment != null) {
				getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.main_fragment, currentFragment, "mainFragment")
					.commit();
				// Runs the commit at once, so the fragment is attached before onCreate returns.
				getSupportFragmentManager().executePendingTransactions();
			} else {
				Timber.d("DeliveryFragment onCreateFragment() of DeliveryActivity returned null");
				finish();
			}
		} else {
			// Same tag as the one given to replace above.
			currentFragment = getSupportFragmentManager().findFragmentByTag("mainFragment");
		}
	}

	protected void initBeforeCreate() {}

	@Override protected void onDestroy() {
		currentFragment = null;
		super.onDestroy();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	/**
	 * Returns a fragment
	 */
	protected Fragment createMainFragment() {
		Fragment fragment = null;
		final String fragmentName = getFragmentName();

		if (fragmentName != null) {
			fragment = DeliveryFragment.instantiate(this, fragmentName);
			// The whole extras bundle, including "fragment_name", becomes the fragment's
			// arguments, which BaseFragment hands to its presenter.
			fragment.setArguments(getIntent().getExtras());
		} else {
			// Returns null in this case, so onCreate logs and calls finish as well.
			finish();
		}
		return fragment;
	}

	/**
	 * Returns the name of the fragment
	 */
	protected String getFragmentName() {
		return getIntent().getExtras().getString("fragment_name");
	}

	@Override public void onRequestPermissionsResult(
		int requestCode, String[] permissions, int[] grantResults
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the permission result to the main fragment directly, after the default
		// dispatch.
		currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Rejects request codes using the upper 4 bits, which are reserved
	 * for resolving a status from a fragment
	 */
	@Override public void startIntentSenderForResult(
		IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
		int flagsValues, int extraFlags
	) throws IntentSender.SendIntentException {
		// Mask 0xf000 checks bits 12 to 15. For example, 0x3000 (3 << 12 = 12288) is rejected
		// outside a status resolution. -1, which asks for no result, is always allowed.
		if (!resolvingStatus &&
			requestCode != -1 && (requestCode & 0xf000) != 0
		) {
			throw new IllegalArgumentException("Can only use requestCode lower than 4368");
		}
		super.startIntentSenderForResult(
			intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags
		);
	}

	/**
	 * Dispatches the activity result to the fragments using
	 * bits 12 to 15 of the requestCode
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Example: 0x5000 >> 12 gives 5. Each BaseFragment builds a key from 5 and its own
		// instance id, so only the fragment holding that pending request emits a Result. Codes
		// below 4096 are ignored here.
		if ((requestCode & 0xf000) != 0) {
			int fragmentRequestCode = (requestCode >> 12);
			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				if (fragment instanceof BaseFragment) {
					fragment.onActivityResult(fragmentRequestCode, resultCode, data);
				}
			}
		}
	}
}
