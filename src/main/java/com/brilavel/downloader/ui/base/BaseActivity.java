/*
 * Drives each screen's presenter from the activity lifecycle. onCreate builds and attaches the
 * presenter, and onStart and onStop pass through to it. onDestroy lets it finish, disposes its
 * subscriptions and unbinds the views.
 */
package com.brilavel.downloader.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilavel.downloader.DownloaderApplication;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

/**
 * Sets the layout, binds the views and builds the screen's presenter through the application's
 * factory for it, then hands the lifecycle on to that presenter.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements MvpView {
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract boolean useToolbar();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Must follow setContentView, because binding looks the views up in the layout just set.
        unbinder = ButterKnife.bind(this);
        if (useToolbar()) {
            setSupportActionBar(findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The key is the runtime subclass, so each concrete screen needs an entry in
        // DownloaderApplication; presenter must be set by here, because the next line uses it.
        PresenterUtil.setPresenter(this, (P) ((DownloaderApplication) getApplication()).createPresenter(getClass()));
        presenter.attachView(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        // The presenter stops before the activity does, the reverse of the order in onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Subscriptions end here, before the bound views are released.
        presenter.release();
        unbinder.unbind();
        super.onDestroy();
    }
}
