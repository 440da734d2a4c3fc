package com.ellenia.direto.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ellenia.direto.interfaces.Instantiator;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.lugs.R;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.RemoteMessage;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

/**
 * A generic {@link BaseView} Fragment.
 * Subclasses should implement the following methods: {@link #createPresenter()}
 */
@SuppressWarnings("unchecked")
public abstract class BaseFragment extends Fragment implements BaseView {
	public static class Result {
		public int resultCode;
		public Intent data;
		public BaseFragment fragment;
	}

	/**
	 * Shared by every fragment. A key is added when a request starts and removed only after a
	 * result for that key is delivered, so a request that never returns stays here.
	 */
	private static ArrayMap<String, Subscriber<? super Result>> subscribers = new ArrayMap<>();
	/**
	 * Shared by all fragments and never reset, so two concurrent requests never get the same code
	 * from this counter.
	 */
	private static int requestCounter = 1;
	/**
	 * Presenters are kept per instance id so a fragment recreated after a configuration change
	 * gets the same presenter back. Entries are removed only in onDestroy().
	 */
	private static Map<String, BasePresenter> presenters = new ArrayMap<>();

	/**
	 * Restored ids raise this counter in onCreate(), so newly created fragments never reuse an id that is
	 * still in presenters.
	 */
	static long nextInstanceId = 1;
	boolean errorShowing;
	List<Runnable> retryActions = new ArrayList<>();
	@State protected long mInstanceId;
	private BroadcastReceiver messageReceiver;
	/**
	 * Emits true and completes when the fragment is destroyed.
	 */
	public BehaviorSubject<Boolean> destroySignal = BehaviorSubject.create();
	private boolean wasPaused;

	/**
	 * Returns the presenter to be used by this fragment
	 */
	protected abstract BasePresenter createPresenter();
	protected abstract void setUpViews();

	public BasePresenter presenter;

	/**
	 * Returns this fragment's activity as an {@link AppCompatActivity}
	 */
	public final AppCompatActivity requireAppActivity() {
		return (AppCompatActivity) getActivity();
	}

	/**
	 * Returns the fragment presenter
	 */
	public final BasePresenter getPresenter() {
		return presenter;
	}

	/**
	 * Starts an activity with an intent and return to the caller the Activity result as an
	 * Observable<Result> that caller will subscribe to observe.
	 * @param intent Intent of the activity to start.
	 * @return Observable that will emit the Activity Result
	 */
	public final Observable<Result> startForResult(final Intent intent) {
		// The code is taken when this method is called, not on subscribe. Subscribing twice reuses
		// the code and replaces the first subscriber.
		final int requestCode = requestCounter++;

		return Observable.create(s -> startActivityForResultTracked(requestCode, intent, null, s));
	}

	final void startActivityForResultTracked(
		int requestCode, Intent intent, Bundle options, Subscriber s
	) {
		subscribers.put(requestKey(requestCode), s);

		super.startActivityForResult(intent, requestCode, options);
	}

	private String requestKey(int requestCode) {
		// Combines the request code and the instance id. For example, code 3 on instance 7 gives
		// "3|7", so fragments using the same code do not collide.
		return requestCode + "|" + mInstanceId;
	}

	/** @see BaseFragment#startForResult(Intent)  */
	public final Observable<Result> resolveStatus(Status status) {
		// can be from 1 to 15
		final int requestCode = (requestCounter++ % 15) + 1;

		// the request code is moved into the upper bits of the activity request code
		return Observable.create(s -> {
			int code = requestCode;
			for (int i = 0; i < 15 && subscribers.containsKey(requestKey(code)); i++) {
				code = code % 15 + 1;
			}
			subscribers.put(requestKey(code), s);
			DeliveryActivity activity = (DeliveryActivity) requireAppActivity();

			try {
				activity.resolvingStatus = true;
				// Shifting moves the 1..15 code into bits 12-15, e.g. 5 << 12 = 0x5000.
				// DeliveryActivity shifts it back and passes it to every BaseFragment. While
				// resolvingStatus is true, DeliveryActivity accepts these high-bit codes. The
				// finally block clears the flag even if sending fails.
				status.a(requireAppActivity(), code << 12);
			} catch (IntentSender.SendIntentException e) {
				subscribers.remove(requestKey(code));
				s.onError(e);
			} finally {
				activity.resolvingStatus = false;
			}
		});
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For a status resolution this code has already been shifted down by DeliveryActivity.
		// Fragments with another instance id find no entry and ignore it.
		Subscriber s = subscribers.get(requestKey(requestCode));
		if (s != null) {
			Result result = new Result();
			result.resultCode = resultCode;
			result.data = data;
			result.fragment = this;

			// Only onNext is called, never onCompleted. Removing the entry afterwards means a
			// second result with the same key is dropped.
			s.onNext(result);

			subscribers.remove(requestKey(requestCode));
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		// A fresh id is assigned only on first creation. On restore, Icepick overwrites
		// mInstanceId with the saved value.
		if (savedInstanceState == null) {
			mInstanceId = nextInstanceId++;
		}

		super.onCreate(savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);
		// After a process restart the static counter starts again at 1, while restored ids can be
		// higher. For example, restoring id 5 while the counter is 2 moves the counter to 6.
		if (mInstanceId >= nextInstanceId) {
			nextInstanceId = mInstanceId + 1;
		}


		this.presenter = presenters.get(String.valueOf(mInstanceId));

		if(this.presenter == null) {
			this.presenter = createPresenter();
			this.presenters.put(String.valueOf(mInstanceId), this.presenter);
		}

		// Runs even for a reused presenter, so it always receives the saved bundle.
		this.presenter.restoreState(savedInstanceState);
		this.presenter.setArguments(getArguments());
	}

	@Override public void onStart() {
		super.onStart();
	}

	@Override public final void onSaveInstanceState(Bundle outState) {
		// The presenter writes its state before the fragment's own state is saved.
		this.presenter.saveState(outState);
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		setUpViews();

		// Attached only after views are bound and set up, so the presenter can use them right
		// away.
		this.presenter.attachView(this);
	}

	protected View getSnackbarView() {
		return null;
	}

	@Override public void showError(Throwable throwable, Runnable action) {
		// Without a snackbar view, a generic message is shown and the retry action is discarded.
		if (getSnackbarView() == null) {
			showMessage(getString(R.string.generic_error));
			return;
		}
		// Actions from errors that arrive while a snackbar is already showing are queued. One tap
		// on try again runs them all.
		retryActions.add(action);

		if (errorShowing) {
			return;
		}

		errorShowing = true;
		Snackbar snackbar = Snackbar.make(getSnackbarView(), "", Snackbar.LENGTH_INDEFINITE);
		Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
		snackbarLayout.setPadding(0, 0, 0, 0);
		snackbarLayout.setBackgroundResource(0);
		snackbarLayout.setBackgroundColor(0);

		View view = LayoutInflater.from(requireAppActivity()).inflate(
			R.layout.connection_error_snackbar, snackbarLayout, false
		);
		view.findViewById(R.id.try_again_button).setOnClickListener(v -> {
			snackbar.dismiss();
			errorShowing = false;
			// The list is copied before clearing, so a retry that calls showError again adds to a
			// fresh list instead of the one being looped over.
			List<Runnable> actions = new ArrayList<>(retryActions);
			retryActions.clear();
			for(Runnable retryAction: actions) {
				retryAction.run();
			}
		});
		snackbarLayout.addView(view);
		getSnackbarView().post(snackbar::show);
	}

	@Override
	public void onPause() {
		// Pairs with onResume(), which registers a new receiver on every call. Both must stay paired or
		// receivers pile up.
		if (messageReceiver != null) {
			LocalBroadcastManager.getInstance(requireAppActivity()).unregisterReceiver(messageReceiver);
			messageReceiver = null;
		}

		presenter.detachView();

		wasPaused = true;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first onResume() skips this because onViewCreated already attached the presenter. Later
		// calls reattach it after onPause() detached it.
		if (this.wasPaused) {
			this.presenter.attachView(this);
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("message_received");
		messageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null) {
					return;
				}

				RemoteMessage message = (RemoteMessage) intent.getParcelableExtra("message");
				// Broadcasts without a message extra or without text are ignored.
				if (message == null || message.a() == null || message.a().a == null) {
					return;
				}
				showMessage(message.a().a);
			}
		};
		LocalBroadcastManager.getInstance(requireAppActivity()).registerReceiver(messageReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		// The signal fires before the superclass tears down, and it completes so subscribers
		// release.
		destroySignal.onNext(true);
		destroySignal.onCompleted();
		super.onDestroy();
		// During a configuration change the presenter stays in presenters, where the recreated
		// fragment finds it by the same mInstanceId.
		if(!requireAppActivity().isChangingConfigurations()) {
			this.presenter.destroy();
			this.presenters.remove(String.valueOf(mInstanceId));

			this.presenter = null;
		}
	}

	/**
	 * Calls made this way skip subscribers, so onActivityResult finds no subscriber and ignores
	 * their results.
	 */
	@Deprecated
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	@Deprecated
	@Override
	public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * Returns the fragment at R.id.new_card_form, adding one made by the factory
	 * when there is none, and makes its view visible
	 * @param factory lambda to instantiate the fragment
	 * @return a reference to the fragment
	 */
	@SuppressWarnings("unchecked")
	protected final <T extends Fragment> T addFragmentIfAbsent(Instantiator<T> factory) {
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.new_card_form);
		if (fragment == null) {
			fragment = factory.instantiate();
			getChildFragmentManager().beginTransaction().add(R.id.new_card_form, fragment).commitNow();
		}
		setCardFormVisibility(View.VISIBLE);
		return (T) fragment;
	}

	/**
	 * Set the R.id.new_card_form visibility
	 * @param visibility View.visibility
	 */
	protected final <T extends Fragment> void setCardFormVisibility(int visibility) {
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.new_card_form);
		if (fragment != null) {
			// A fragment whose view does not exist yet is left unchanged.
			if (fragment.getView() != null) {
				fragment.getView().setVisibility(visibility);
			}
		}
	}
}
