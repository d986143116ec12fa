/*
 * Drives the map screen for one element: onBind stores the element and fills the view,
 * requestDownload checks storage permission, and download streams progress to the view and reports
 * the result. The element field is shared state, so download does nothing until onBind has run.
 */
package com.brilavel.downloader.ui.activities.map;

import android.Manifest;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.model.api.error.ApiError;
import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.model.entity.ErrorType;
import com.brilavel.downloader.model.util.PurchaseUtils;
import com.brilavel.downloader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter {

    /**
     * requestDownload checks only the first entry, but the whole array is requested when that
     * permission is missing.
     */
    static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Element element;

    MapPresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    private void download() {
        if (element == null) {
            return;
        }
        // The callback forwards each progress value to the dialog, and doOnSubscribe opens the
        // dialog when the download is subscribed, before any progress arrives.
        addSubscription(mDataHelper.downloadMap(element, (progress, done) -> view.updateProgress(progress))
                .doOnSubscribe(subscription -> view.showProgressDialog())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> view.onDownloadFinished(true), throwable -> {
                    // Connection errors get a dedicated message and all others the generic one; in
                    // either case onDownloadFinished(false) then hides the dialog.
                    if(new ApiError(throwable).getErrorType() == ErrorType.CONNECTION_ERROR){
                        view.showInternetError();
                    } else {
                        view.showError();
                    }
                    view.onDownloadFinished(false);
                }));
    }

    @Override
    public void requestDownload() {
        if (view.hasPermissions(permissions[0])) {
            download();
        } else {
            // 209 must match the code that MapActivity checks in onRequestPermissionsResult.
            view.requestPermissions(permissions, 209);
        }
    }

    @Override
    public void onBind(Element element) {
        this.element = element;
        view.setInfoMessage(element.getInfoMessage());
        view.showPreviews(element.getPreviews());
        // The download button is made visible only here, and only when the element's product id is
        // not locked.
        if(!PurchaseUtils.isLocked(element.getProductId())) {
            view.showActionButton();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPermissionGranted() {
        download();
    }
}
