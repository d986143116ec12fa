/*
 * Loads the list of apps from the data helper on an io thread and hands it to the view on the main
 * thread; the subscription is registered with the base presenter, and stop and destroy do nothing
 * here.
 */
package com.brilavel.downloader.ui.activities.more;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MorePresenter extends BasePresenter<MoreContract.MoreContractView>
        implements MoreContract.MoreContractPresenter {
    MorePresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    @Override
    public void start() {
        addSubscription(mDataHelper.getApps().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> view.showApps(apps), throwable -> {}));
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
