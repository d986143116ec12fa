/*
 * Shows one element's previews, info text and download button, and reports download progress in a
 * modal dialog. start passes the element under "element"; onCreate reads it, sets the title and
 * calls presenter.onBind, which fills the views and may reveal the button. A button click goes to
 * presenter.requestDownload, which either starts the download or asks for storage permission, and
 * the answer comes back through onRequestPermissionsResult. Progress arrives through
 * updateProgress, and onDownloadFinished closes the dialog.
 */
package com.brilavel.downloader.ui.activities.map;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.downloader.model.entity.Element;
import com.brilavel.downloader.ui.activities.map.pager.ImagePagerAdapter;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.widget.ButtonTouchListener;

import java.text.NumberFormat;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class MapActivity extends BaseActivity<MapContract.Presenter> implements MapContract.View {

    @BindView(R.id.viewPagerPreview)
    ViewPager vpPreview;

    @BindView(R.id.textViewInfoMessage)
    TextView tvInfoMessage;

    @BindView(R.id.buttonAction)
    Button btAction;

    private ProgressDialog progressDialog;

    public static void start(Context context, Element element) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("element", element);
        context.startActivity(intent);
    }

    @Override
    public void setInfoMessage(String message) {
        tvInfoMessage.setText(message);
    }

    @Override
    public void showPreviews(String[] items) {
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(items, this);
        vpPreview.setAdapter(pagerAdapter);
    }

    @Override
    public void updateProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void onDownloadFinished(boolean isSuccess) {
        // Resetting to 0 before hiding keeps the next download from starting at the old value. A
        // toast appears only on success, because the presenter shows its own error message on
        // failure.
        progressDialog.setProgress(0);
        progressDialog.hide();
        if (isSuccess) {
            Toast.makeText(this, getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermissions(String... permissions) {
        // Runtime permissions exist only from API 23 (M), so older devices report every permission
        // as held. Otherwise the loop stops at the first missing permission; with no arguments the
        // result is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            boolean check = true;
            for (String permission : permissions) {
                check = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (!check) {
                    break;
                }
            }
            return check;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    public void showActionButton() {
        btAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInternetError() {
        Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.buttonAction)
    void onClick(View view) {
        if (view.getId() == R.id.buttonAction) {
            presenter.requestDownload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, since getName is called on it right away.
        Element element = getIntent().getParcelableExtra("element");
        setTitle(element.getName());
        presenter.onBind(element);
        // The dialog only has to exist before a download starts, which needs a button click after
        // onCreate. setCancelable(false) keeps the user from closing it mid-download.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        btAction.setOnTouchListener(new ButtonTouchListener(btAction));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 209 is the request code that MapPresenter passes to requestPermissions. Only the first
        // result is checked, matching the single permission requested.
        if (requestCode == 209 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onPermissionGranted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showProgressDialog() {
        // runOnUiThread is needed because the presenter calls this from doOnSubscribe, which runs
        // on the IO thread chosen by the later subscribeOn.
        runOnUiThread(() -> {
            progressDialog.setMessage(getString(R.string.downloading));
            // The number format shows the current and maximum values as integers, and the
            // percentage uses the default locale's percent format.
            progressDialog.setProgressNumberFormat("%1d/%2d");
            progressDialog.setProgressPercentFormat(NumberFormat.getPercentInstance());
            progressDialog.show();
        });
    }

}
