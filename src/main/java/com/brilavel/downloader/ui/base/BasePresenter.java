/*
 * Base of every presenter: subclasses override start, stop and destroy, and register each
 * subscription with addSubscription so that release ends them together.
 */
package com.brilavel.downloader.ui.base;

import com.brilavel.downloader.model.DataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the DataHelper, the attached view and the subscriptions that release() disposes. The
 * lifecycle callbacks hand on to start, stop and destroy.
 */
public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
    protected final DataHelper mDataHelper;
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected BasePresenter(DataHelper dataHelper) {
        mDataHelper = dataHelper;
    }

    protected void addSubscription(Disposable disposable) {
        // Once release has run, CompositeDisposable disposes any newly added subscription at once.
        disposables.add(disposable);
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        start();
    }

    @Override
    public void onStop() {
        stop();
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    /**
     * Empty by default, so a subclass overrides only the steps it needs.
     */
    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    @Override
    public void release() {
        // Disposes every added subscription; the container stays disposed afterwards.
        disposables.dispose();
    }
}
