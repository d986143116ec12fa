/*
 * MVP contract for the splash: the presenter sends the view a VersionInfo or null through
 * showConfig, and the presenter interface adds nothing to the base Presenter.
 */
package com.brilavel.downloader.ui.activities.splash;

import com.brilavel.downloader.model.entity.VersionInfo;
import com.brilavel.downloader.ui.base.MvpView;
import com.brilavel.downloader.ui.base.Presenter;

public interface SplashContract {
    interface SplashContractView extends MvpView {
        void showConfig(VersionInfo info);
    }

    interface SplashContractPresenter extends Presenter<SplashContractView> {

    }
}
