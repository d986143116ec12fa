/*
 * Builds MainPresenter instances for dependency injection, pulling a DataHelper from the given
 * provider at creation time.
 */
package com.brilavel.downloader.ui.activities.main;

import dagger.internal.Factory;

import com.brilavel.downloader.model.DataHelper;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<DataHelper> dataHelperProvider;

    public MainPresenter_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static Factory<MainPresenter> create(Provider<DataHelper> dataHelperProvider) {
        return new MainPresenter_Factory(dataHelperProvider);
    }


    /**
     * Every call, including each get(), constructs a new MainPresenter and asks the provider for
     * its DataHelper again.
     */
    public MainPresenter createInstance() {
        return new MainPresenter(dataHelperProvider.get());
    }

    @Override
    public MainPresenter get() {
        return createInstance();
    }
}
