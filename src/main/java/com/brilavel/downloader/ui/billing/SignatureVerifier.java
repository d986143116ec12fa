/*
 * Decides from the billing service's owned-items bundle whether a product was bought.
 */
package com.brilavel.downloader.ui.billing;

import android.os.Bundle;

import com.brilavel.downloader.model.util.PurchaseUtils;

import java.util.List;

public final class SignatureVerifier {
    private static final int BILLING_RESPONSE_RESULT_OK = 0;

    private SignatureVerifier() {
    }

    /**
     * True when the billing service answered OK and its owned items hold the product with
     * purchase data that PurchaseUtils accepts.
     */
    public static boolean hasPurchase(Bundle ownedItems, String productId) {
        // A missing response code reads as -1 and fails.
        if (ownedItems == null || ownedItems.getInt("RESPONSE_CODE", -1) != BILLING_RESPONSE_RESULT_OK) {
            return false;
        }
        // The lists are parallel: the purchase data at index i belongs to the product at index i.
        List<String> products = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        List<String> purchases = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (products == null || purchases == null) {
            return false;
        }
        // Stops at the shorter list, so an unpaired entry is ignored; products [a, b] with data
        // [x] check only a.
        for (int i = 0; i < products.size() && i < purchases.size(); i++) {
            if (productId.equals(products.get(i)) && !PurchaseUtils.isInvalid(purchases.get(i))) {
                return true;
            }
        }
        return false;
    }
}
