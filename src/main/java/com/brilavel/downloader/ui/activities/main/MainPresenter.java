/*
 * Loads the element list for MainActivity through DataHelper and hands it to the view.
 */
package com.brilavel.downloader.ui.activities.main;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.ui.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    MainPresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    @Override
    public void loadItems() {

        // The fetch runs on the IO scheduler and results arrive on the main thread, so showItems
        // may touch views. The error handler does nothing, so a failure leaves the list unset.
        addSubscription(mDataHelper.getElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> view.showItems(items), throwable -> {}));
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
}
