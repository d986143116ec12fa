/*
 * Defines the map screen's view operations and the presenter calls that drive them, covering
 * preview display, permission checks and download progress.
 */
package com.brilavel.downloader.ui.activities.map;

import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.ui.base.MvpView;

public interface MapContract {

    interface View extends MvpView {

        void setInfoMessage(String message);

        void showPreviews(String[] items);

        void updateProgress(int progress);

        void onDownloadFinished(boolean isSuccess);

        boolean hasPermissions(String... permissions);

        void showActionButton();

        void showInternetError();

        void showError();

        void showProgressDialog();

        /**
         * MapActivity declares no method for this, so it is satisfied by an inherited method with
         * the same signature as Activity.requestPermissions.
         */
        void requestPermissions(String[] permissions, int requestCode);
    }

    interface Presenter extends com.brilavel.downloader.ui.base.Presenter<View> {

        void requestDownload();

        void onBind(Element element);

        void onPermissionGranted();
    }
}
