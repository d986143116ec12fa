/*
 * Shows the main list of elements and, when launched with version data, an update prompt. onCreate
 * sets up the RecyclerView and asks the presenter to load items. The presenter answers through
 * showItems, which builds a MainAdapter whose click handler opens a different screen for each
 * element type. An update dialog appears one second after creation, but only if start put a
 * VersionInfo into the intent under the key that onCreate reads back.
 */
package com.brilavel.downloader.ui.activities.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.model.entity.ElementType;
import com.brilavel.downloader.model.entity.VersionInfo;
import com.brilavel.downloader.ui.activities.main.adapter.MainAdapter;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.widget.DialogViewBuilder;

import java.util.List;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.recyclerViewItems)
    RecyclerView rvItems;

    /**
     * Adds the "update" extra only for a non-null VersionInfo, so a missing extra reads back as
     * null in onCreate and no dialog is shown.
     */
    public static void start(Context context, VersionInfo versionInfo) {
        Intent intent = new Intent(context, MainActivity.class);
        if (versionInfo != null) {
            intent.putExtra("update", versionInfo);
        }
        context.startActivity(intent);
    }

    private void showUpdateDialog(VersionInfo versionInfo) {
        // The dialog is built and shown on the main looper 1000 ms after this call, not during
        // onCreate itself.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(versionInfo.getTitle())
                    .setMessage(versionInfo.getMessage())
                    .create();
            alertDialog.setView(new DialogViewBuilder(this)
                    .setText(versionInfo.getDescription())
                    .setButton(getString(R.string.get_now), which -> {
                        alertDialog.dismiss();
                        // Only callback index 0 opens the store. The market URI is tried first; if
                        // no app can handle it, ActivityNotFoundException falls back to the web
                        // store page for the same package name.
                        if (which == 0) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + versionInfo.getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + versionInfo.getPackageName())));
                            }
                        }

                    })
                    .build());
            alertDialog.show();
        }, 1000);
    }

    @Override
    public void showItems(List<Element> items) {
        // Routes each click by type: MORE_APP opens MoreActivity with the element name, USAGE
        // opens UsageActivity, and every other type opens MapActivity with the whole element. Each
        // call replaces the previous adapter.
        MainAdapter adapter = new MainAdapter(items, element -> {
            if (element.getType() == ElementType.MORE_APP) {
                MoreActivity.launch(this, element.getName());
            } else if(element.getType() == ElementType.USAGE){
                UsageActivity.start(this);
            } else {
                MapActivity.start(this, element);
            }
        });
        rvItems.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        // rvItems and presenter are used right after super.onCreate, so both must be set by then.
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadItems();
        setTitle(R.string.app_name);
        VersionInfo versionInfo = getIntent().getParcelableExtra("update");
        if (versionInfo != null) {
            showUpdateDialog(versionInfo);
        }
    }
}
