/*
 * Lifecycle contract for presenters: view attachment, start, stop, destroy and release.
 */
package com.brilavel.downloader.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V view);

    void onStart();

    void onStop();

    void onDestroy();

    void release();
}
