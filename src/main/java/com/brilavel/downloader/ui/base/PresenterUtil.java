/*
 * Sets an activity's presenter field directly, so code outside the activity can supply it.
 */
package com.brilavel.downloader.ui.base;

public final class PresenterUtil<P extends Presenter> {
    public static <P extends Presenter> void setPresenter(BaseActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
