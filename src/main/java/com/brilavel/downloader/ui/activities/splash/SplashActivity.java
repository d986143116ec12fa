/*
 * Splash screen that gates the main screen behind a subscription. onCreate binds to the billing
 * service, sets up the views and records a start time. When the presenter calls showConfig, the
 * check runs once at least DELAY_MILLIS have passed since then. An owned subscription opens the
 * main screen; otherwise the loading layout fades out and the start and close buttons fade in.
 * Tapping start or the splash image launches the purchase flow, whose result can also open the
 * main screen. All delayed steps go through one handler that is cleared in onDestroy.
 */
package com.brilavel.downloader.ui.activities.splash;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.bumptech.glide.Glide;
import com.brilavel.downloader.model.entity.VersionInfo;
import com.brilavel.downloader.model.util.AssetUtils;
import com.brilavel.downloader.model.util.PurchaseUtils;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.billing.SignatureVerifier;

import org.json.JSONException;
import org.json.JSONObject;

import vrchatskinsnaruto.vr.chat.skins.naruto.vrchat.avatars.sasuke.sakura.boruto.R;

public class SplashActivity extends BaseActivity<SplashContract.SplashContractPresenter> implements
        ServiceConnection, SplashContract.SplashContractView {
    /**
     * Subscription product id, used to look for an owned purchase, to request the buy intent and
     * to match the purchase result.
     */
    private static final String PRODUCT_ID = "cot.narusubstosubs";
    /**
     * Request code that onActivityResult matches to recognise the purchase flow's result.
     */
    private static final int PURCHASE_REQUEST_CODE = 2018;
    /**
     * Minimum time the splash stays up before the subscription check; a config ready after 500 ms
     * waits another 1500 ms.
     */
    private static final int DELAY_MILLIS = 2000;
    /**
     * GIF asset, shown on the splash image only if it exists among the assets.
     */
    private static final String SPLASH_FILE = "splash.gif";

    private ImageView splashImage;
    private ImageView startImage;
    private ImageView closeImage;
    private LinearLayout loadingLayout;
    Animation buttonAnimation;

    private Handler handler;

    /**
     * Set in onCreate; showConfig measures the elapsed time from it.
     */
    private long startTime;
    /**
     * Config handed to the main screen; the presenter may pass null.
     */
    private VersionInfo config;
    private int delayMillis = DELAY_MILLIS;

    /**
     * Set when the billing service connects and cleared on disconnect; while it is null, purchases
     * can be neither checked nor started.
     */
    IInAppBillingService billingService;

    private void checkSubscription() {
        // With no connected service the user counts as not subscribed and is shown the buttons.
        if (billingService != null) {
            try {
                // Billing API version 3 query for owned subscriptions; the null continuation token
                // asks for the first page of results.
                Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
                // SignatureVerifier decides whether the returned bundle holds a purchase of
                // PRODUCT_ID.
                if (SignatureVerifier.hasPurchase(ownedItems, PRODUCT_ID)) {
                    openMain();
                } else {
                    showSplashContent();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            showSplashContent();
        }
    }

    /**
     * Fades the loading layout out over 300 ms. At 300 ms it swaps that layout for the buttons and
     * enables the splash image. At 600 ms, after the 300 ms button fade-in, it starts the button
     * animation on the start image.
     */
    private void showSplashContent() {
        loadingLayout.animate()
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(new FastOutLinearInInterpolator())
                .start();

        handler.postDelayed(() -> {
            startImage.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            // bindViews disables the splash image, so taps cannot start a purchase before this
            // point.
            splashImage.setEnabled(true);

            startImage.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();

            closeImage.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        }, 300);

        handler.postDelayed(() -> startImage.startAnimation(buttonAnimation), 600);
    }
    private void launchPurchase() {
        if (billingService != null) {
            try {
                // Requests a buy intent for the subscription with API version 3; the last argument
                // is the developer payload string.
                Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(), PRODUCT_ID, "subs", "app_buy");
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // Without a pending intent the bundle carried no buy intent, so nothing is
                // launched.
                if (pendingIntent != null) {
                    Intent intent = new Intent();
                    // Uses an empty fill-in intent and zero flags; the result returns to
                    // onActivityResult tagged with PURCHASE_REQUEST_CODE.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), PURCHASE_REQUEST_CODE, intent, 0, 0, 0);
                }
            } catch (RemoteException | IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private void openMain() {
        MainActivity.start(this, config);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    public void showConfig(VersionInfo config) {
        this.config = config;
        // Time since onCreate: at 2500 ms the check runs now; at 800 ms it is posted to run 1200
        // ms later.
        int elapsed = (int) (System.currentTimeMillis() - startTime);
        if (elapsed > delayMillis)
            checkSubscription();
        else
            handler.postDelayed(this::checkSubscription, delayMillis - elapsed);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    /**
     * Called from onCreate. The splash image starts disabled until showSplashContent enables it,
     * and the close button finishes the activity.
     */
    public void bindViews() {
        closeImage = findViewById(R.id.imageViewClose);
        loadingLayout = findViewById(R.id.linearLayoutLoading);
        startImage = findViewById(R.id.imageViewStart);
        splashImage = findViewById(R.id.imageViewSplash);
        splashImage.setOnClickListener(v -> launchPurchase());
        splashImage.setEnabled(false);
        startImage.setOnClickListener(v -> launchPurchase());
        closeImage.setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PURCHASE_REQUEST_CODE) {
            // Purchase JSON returned by the billing flow.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == RESULT_OK) {
                try {
                    // PurchaseUtils decides whether the purchase data is usable; unusable data
                    // shows an error toast.
                    if (!PurchaseUtils.isInvalid(purchaseData)) {
                        JSONObject json = new JSONObject(purchaseData);
                        // Only a purchase of this product opens the main screen; any other product
                        // id is ignored without a message.
                        if (json.getString("productId").equals(PRODUCT_ID)) {
                            openMain();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.purchases_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ignored) {}
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From KitKat on, the window draws under the status bar, so the close button is given a
        // top margin of the status bar's height further down; earlier versions use a zero margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Intent aimed at the billing service in the store package; the connection arrives
        // asynchronously through onServiceConnected.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

        bindViews();
        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
        closeParams.topMargin = (int) getResources().getDimension(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                R.dimen.status_bar_height : R.dimen.zero_size);

        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        // Handler on the main looper, so posted steps touch views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // Start time for the minimum splash duration enforced in showConfig.
        startTime = System.currentTimeMillis();

        // Glide loads the asset GIF through the android_asset file path.
        if (AssetUtils.exists(getResources(), SPLASH_FILE)) {
            Glide.with(this)
                    .asGif()
                    .load("file:///android_asset/" + SPLASH_FILE)
                    .into(splashImage);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending checks and animation steps so none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Unbinds only while a service is connected; if it never connected, no unbind call is
        // made.
        if (billingService != null) {
            unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Wraps the binder in the AIDL interface; any check made before this point sees null and
        // shows the buttons.
        billingService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingService = null;
    }
}
