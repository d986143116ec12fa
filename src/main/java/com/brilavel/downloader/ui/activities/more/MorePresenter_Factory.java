/*
 * Creates a MorePresenter for DownloaderApplication, a new one on each get, around the DataHelper
 * the provider returns then.
 */
package com.brilavel.downloader.ui.activities.more;

import com.brilavel.downloader.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final Provider<DataHelper> dataHelperProvider;

  public MorePresenter_Factory(Provider<DataHelper> dataHelperProvider) {
    this.dataHelperProvider = dataHelperProvider;
  }

  @Override
  public MorePresenter get() {
    return new MorePresenter(dataHelperProvider.get());
  }

  /**
   * Called in DownloaderApplication.onCreate to register the apps grid.
   */
  public static Factory<MorePresenter> create(Provider<DataHelper> dataHelperProvider) {
    return new MorePresenter_Factory(dataHelperProvider);
  }
}
