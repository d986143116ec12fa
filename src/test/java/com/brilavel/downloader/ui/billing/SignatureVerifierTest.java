/*
 * Unit tests of the two purchase checks: SignatureVerifier.hasPurchase over a getPurchases-style
 * Bundle, and PurchaseUtils.isInvalid over a single purchase JSON string. owned builds a bundle
 * with one response code and parallel one-item product and data lists, so each assertion changes
 * exactly one input from the passing case.
 */
package com.brilavel.downloader.ui.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.brilavel.downloader.model.util.PurchaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    private static final String PRODUCT = "subscription";
    /**
     * purchaseState 0 is the only state these tests accept as purchased.
     */
    private static final String PURCHASED = "{\"productId\":\"subscription\",\"purchaseState\":0}";

    private static Bundle owned(int responseCode, String product, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        // The lists are copied into ArrayList because putStringArrayList accepts only that type.
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList(product)));
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(data)));
        return bundle;
    }

    @Test
    public void purchaseCountsOnlyWhenTheServiceAnsweredOkWithValidDataForThatProduct() {
        assertTrue(SignatureVerifier.hasPurchase(owned(0, PRODUCT, PURCHASED), PRODUCT));
        // An empty bundle has no RESPONSE_CODE at all and must count as no purchase.
        assertFalse(SignatureVerifier.hasPurchase(new Bundle(), PRODUCT));
        // Any non-zero response code, such as 6, rejects the bundle even when the purchase itself
        // is valid.
        assertFalse(SignatureVerifier.hasPurchase(owned(6, PRODUCT, PURCHASED), PRODUCT));
        assertFalse(SignatureVerifier.hasPurchase(owned(0, "other", PURCHASED), PRODUCT));
        // Well-formed data with a purchaseState other than 0 still counts as no purchase.
        assertFalse(SignatureVerifier.hasPurchase(owned(0, PRODUCT, "{\"productId\":\"subscription\",\"purchaseState\":2}"), PRODUCT));
    }

    @Test
    public void purchaseDataIsInvalidWhenMissingUnreadableOrNotPurchased() {
        assertFalse(PurchaseUtils.isInvalid(PURCHASED));
        assertTrue(PurchaseUtils.isInvalid(null));
        assertTrue(PurchaseUtils.isInvalid("not json"));
        assertTrue(PurchaseUtils.isInvalid("{\"productId\":\"subscription\",\"purchaseState\":1}"));
        // A missing purchaseState is treated like a wrong one.
        assertTrue(PurchaseUtils.isInvalid("{\"productId\":\"subscription\"}"));
    }
}
