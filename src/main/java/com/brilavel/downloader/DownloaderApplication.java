/*
 * Builds one DataHelper when the process starts and registers, for each activity class, a factory
 * that makes that screen's presenter around it. BaseActivity later calls createPresenter with its
 * own class, so every presenter shares the same DataHelper and whatever state it holds.
 */
package com.brilavel.downloader;

import android.app.Application;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.activities.main.MainPresenter_Factory;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.map.MapPresenter_Factory;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.more.MorePresenter_Factory;
import com.brilavel.downloader.ui.activities.splash.SplashActivity;
import com.brilavel.downloader.ui.activities.splash.SplashPresenterFactory;
import com.brilavel.downloader.ui.base.Presenter;

import java.util.HashMap;
import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the one DataHelper and, for each screen, the factory of its presenter.
 */
public class DownloaderApplication extends Application {
    /**
     * Keyed by the concrete activity class, so a screen must be listed here to get a presenter.
     */
    private final Map<Class<?>, Factory<? extends Presenter>> presenterFactories = new HashMap<>();
    private DataHelper dataHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        dataHelper = new DataHelper(this);
        // The lambda reads the field on each get, so every factory hands out the one instance made
        // above.
        Provider<DataHelper> dataHelperProvider = () -> dataHelper;
        presenterFactories.put(SplashActivity.class, SplashPresenterFactory.create(dataHelperProvider));
        presenterFactories.put(MainActivity.class, MainPresenter_Factory.create(dataHelperProvider));
        presenterFactories.put(MapActivity.class, MapPresenter_Factory.create(dataHelperProvider));
        presenterFactories.put(MoreActivity.class, MorePresenter_Factory.create(dataHelperProvider));
    }

    /**
     * Each call runs the factory anew, so a recreated activity gets a fresh presenter around the
     * same DataHelper.
     */
    public Presenter createPresenter(Class<?> activityClass) {
        return presenterFactories.get(activityClass).get();
    }
}
