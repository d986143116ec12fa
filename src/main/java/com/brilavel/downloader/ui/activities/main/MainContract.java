/*
 * Pairs the main screen's view, which displays a list of Element items, with a presenter whose
 * loadItems fetches that list.
 */
package com.brilavel.downloader.ui.activities.main;

import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.ui.base.MvpView;

import java.util.List;

public interface MainContract {

    interface View extends MvpView {

        void showItems(List<Element> items);
    }

    interface Presenter extends com.brilavel.downloader.ui.base.Presenter<View> {
        void loadItems();
    }
}
