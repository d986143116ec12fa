/*
 * Dagger factory that builds a SplashPresenter from a DataHelper drawn from the provider. Each get
 * call creates a new presenter, which runs its native setup and host assignment again.
 */
package com.brilavel.downloader.ui.activities.splash;

import com.brilavel.downloader.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<DataHelper> dataHelperProvider;

  public SplashPresenterFactory(Provider<DataHelper> dataHelperProvider) {
    this.dataHelperProvider = dataHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(dataHelperProvider.get());
  }

  public static Factory<SplashPresenter> create(Provider<DataHelper> dataHelperProvider) {
    return new SplashPresenterFactory(dataHelperProvider);
  }
}
