/*
 * The host device's part, under Robolectric: binds the billing stand-in where the store's billing
 * service would be, and runs the main thread while the app's background work goes on.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Host {
    private Host() {
    }

    /** Registers a new billing stand-in for the billing bind intent and returns it. */
    public static BillingStandIn installBilling() {
        Application application = RuntimeEnvironment.getApplication();
        // Each call binds a new instance, so products set as owned on an earlier one are lost,
        // unlike the store, which keeps purchases.
        BillingStandIn billing = new BillingStandIn(application);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", BillingStandIn.class.getName()), billing);
        return billing;
    }

    /** Runs the main looper, letting its clock pass, until the condition holds or ten seconds are out. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
