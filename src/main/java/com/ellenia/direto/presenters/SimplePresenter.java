package com.ellenia.direto.presenters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.interfaces.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * Base of the presenters: it holds the application, a Realm and the attached view, and runs
 * work on the view once one is attached, on the main thread.
 */
public abstract class SimplePresenter<V> implements BasePresenter {

    public V view;
    public final Context context;
    public final DeliveryApplication application;
    public final DeliveryApplication app;
    public final Realm realm;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private Bundle savedState;
    private boolean created;

    public SimplePresenter() {
        application = DeliveryApplication.getInstance();
        app = application;
        context = application;
        realm = Realm.getDefaultInstance();
    }

    /** Runs once, when the presenter first gets its arguments; savedInstanceState is null on a fresh start. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onSaveState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /** Runs the runnable on the main thread with the view attached, now or once it is attached. */
    public final void runOnView(Runnable runnable) {
        synchronized (pending) {
            pending.add(runnable);
        }
        handler.post(this::flush);
    }

    public final void postToView(Runnable runnable) {
        runOnView(runnable);
    }

    private void flush() {
        while (view != null) {
            Runnable next;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
                next = pending.remove(0);
            }
            next.run();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(BaseFragment view) {
        this.view = (V) view;
        flush();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        if (created && savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        onSaveState(outState);
    }

    @Override
    public void setArguments(Bundle arguments) {
        if (!created) {
            created = true;
            onCreate(savedState);
            if (arguments != null) {
                onRestoreState(arguments);
            }
            if (savedState != null) {
                onRestoreState(savedState);
            }
        }
    }

    @Override
    public void destroy() {
        onDestroy();
        handler.removeCallbacksAndMessages(null);
        realm.close();
    }
}
