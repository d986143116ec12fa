/*
 * Creates a MapPresenter for DownloaderApplication, a new one on each get, handing it whatever
 * DataHelper the provider returns at that moment.
 */
package com.brilavel.downloader.ui.activities.map;

import com.brilavel.downloader.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<DataHelper> dataHelperProvider;

  public MapPresenter_Factory(Provider<DataHelper> dataHelperProvider) {
    this.dataHelperProvider = dataHelperProvider;
  }

  @Override
  public MapPresenter get() {
    return new MapPresenter(dataHelperProvider.get());
  }

  /**
   * Called in DownloaderApplication.onCreate to register the map screen.
   */
  public static Factory<MapPresenter> create(Provider<DataHelper> dataHelperProvider) {
    return new MapPresenter_Factory(dataHelperProvider);
  }
}
