/*
 * Declares the two sides of the apps grid for the MVP base classes.
 */
package com.brilavel.downloader.ui.activities.more;

import com.brilavel.downloader.model.entity.AppItem;
import com.brilavel.downloader.ui.base.MvpView;
import com.brilavel.downloader.ui.base.Presenter;

import java.util.List;

/**
 * Links the apps grid and its presenter: the apps loaded at start are delivered through showApps.
 */
public interface MoreContract {
    interface MoreContractView extends MvpView {
        void showApps(List<AppItem> apps);
    }

    /**
     * Adds nothing to Presenter; it only fixes the view type to MoreContractView.
     */
    interface MoreContractPresenter extends Presenter<MoreContractView> {
    }
}
