package com.brilavel.downloader.ui.activities.main;

import a.b.c_2;

import com.brilavel.downloader.model.DataHelper;

import javax.a.a_2;

/**
 * Builds a new MainPresenter on each call, taking DataHelper from the provider at that moment.
 */
public final class MainPresenter_Factory implements c_2 {
    private final a_2<DataHelper> dataHelperProvider;

    public MainPresenter_Factory(a_2<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static c_2<MainPresenter> create(a_2<DataHelper> dataHelperProvider) {
        return new MainPresenter_Factory(dataHelperProvider);
    }


    public MainPresenter createInstance() {
        return new MainPresenter(dataHelperProvider.b());
    }

    @Override
    public Object b() {
        return createInstance();
    }
}
