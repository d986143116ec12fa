/*
 * Loads app content and version while the splash is up, usually ending in view.showConfig. The
 * constructor loads a native library and takes the host from it, and start asks the data helper
 * whether content is cached. With a cache, the remote version is compared to the stored one and
 * new content is fetched only when they differ. Without a cache, remote content is fetched, with
 * local content as the fallback, and then the remote version, with the local version as the
 * fallback. Any content loaded is set on the data helper and saved as cache.
 */
package com.brilavel.downloader.ui.activities.splash;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.model.entity.ContentInfo;
import com.brilavel.downloader.model.entity.VersionInfo;
import com.brilavel.downloader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashContract.SplashContractView>
        implements SplashContract.SplashContractPresenter {
    // Native library behind the host and remote path methods below
    static {
        System.loadLibrary("logic");
    }

    /**
     * init runs before the host is read, and the host is set on the data helper before start makes
     * any request.
     */
    SplashPresenter(DataHelper dataHelper) {
        super(dataHelper);
        init();
        dataHelper.setHost(getHost());
    }

    private native String getHost();
    private native String getRemoteUpdatePath();
    private native String getRemoteContentPath();
    private native void init();

    private void cacheContent(ContentInfo info) {
        // Save runs on an io thread and is not observed, so its result and errors are ignored.
        addSubscription(mDataHelper.saveContent(info).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe());
    }
    private void finishSplash() {
        // Once the cached content has loaded, the splash finishes with a null config.
        addSubscription(mDataHelper.loadCachedContent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.showConfig(null)));
    }
    private void loadLocalUpdate() {
        // Fallback when the remote version cannot be fetched: the local version is stored on the
        // data helper before showConfig(null), and an error here is swallowed.
        addSubscription(mDataHelper.loadLocalVersion()
                .map(info -> {
                    mDataHelper.setVersion(info.getVersion());

                    return info;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> view.showConfig(null), throwable -> {}));
    }
    /**
     * Fallback after a failed remote content fetch; on success it goes on to the remote version as
     * loadRemoteContent does, and on failure nothing further happens.
     */
    private void loadLocalContent() {
        addSubscription(mDataHelper.loadLocalContent()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(content -> {
                    mDataHelper.setContent(content);
                    cacheContent(content);
                    fetchRemoteUpdate();
                }, throwable -> {}));
    }

    /**
     * Version fetch on the first-run path: the fetched version is stored, and a failure falls back
     * to loadLocalUpdate.
     */
    private void fetchRemoteUpdate() {
        addSubscription(mDataHelper.fetchVersion(getRemoteUpdatePath())
                .map(info -> {
                    mDataHelper.setVersion(info.getVersion());

                    return info;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> view.showConfig(null), throwable -> loadLocalUpdate()));
    }

    /**
     * Fetches new content after a version change. The version is stored only after the content
     * arrives, so a failed fetch keeps the old version and finishSplash falls back to the cache.
     */
    private void loadUpdatedContent(VersionInfo info) {
        addSubscription(mDataHelper.fetchContent(getRemoteContentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    mDataHelper.setContent(content);
                    mDataHelper.setVersion(info.getVersion());
                    cacheContent(content);
                    // The only path that passes a non-null VersionInfo to the view.
                    view.showConfig(info);
                }, throwable -> finishSplash()));
    }

    /**
     * First-run path when nothing is cached: remote content first, local content if that fails.
     */
    private void loadRemoteContent() {
        addSubscription(mDataHelper.fetchContent(getRemoteContentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(content -> {
                    mDataHelper.setContent(content);
                    cacheContent(content);
                    fetchRemoteUpdate();
                }, throwable -> loadLocalContent()));
    }
    private void checkUpdate() {
        addSubscription(mDataHelper.fetchVersion(getRemoteUpdatePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(info -> {
                    // A matching version, such as "5" against a stored "5", means the cache is
                    // current; any other value, including a null stored version, triggers a
                    // content download.
                    if (info.getVersion().equals(mDataHelper.getVersion()))
                        finishSplash();
                    else
                        loadUpdatedContent(info);
                }, throwable -> finishSplash()));
    }
    @Override
    public void start() {
        // Entry point: the cache check chooses between the update path and the first-run path.
        addSubscription(mDataHelper.hasCache().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(hasCache -> {
                    if (hasCache)
                        checkUpdate();
                    else
                        loadRemoteContent();
                }));
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
