package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the Play Billing service's binder interface, with the calls the app's billing code
 * makes; Unpaid answers them as a store where nothing was bought.
 */
public interface zzd {

    int OK = 0, USER_CANCELED = 1;

    /** Product details: RESPONSE_CODE and DETAILS_LIST with one entry for the product asked. */
    Bundle zzg(int apiVersion, String packageName, String sku, String type, Bundle unused, Bundle extras);

    /** Whether a feature is supported: a response code. */
    int zzi(int apiVersion, String packageName, String feature, Bundle extras);

    /** A subscription call with a purchase token: RESPONSE_CODE and a DEBUG_MESSAGE. */
    Bundle zzj(int apiVersion, String packageName, String token, String type, Bundle extras);

    final class Unpaid implements zzd {

        @Override
        public Bundle zzg(int apiVersion, String packageName, String sku, String type, Bundle unused, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", OK);
            ArrayList<String> details = new ArrayList<>();
            details.add("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\"}");
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        @Override
        public int zzi(int apiVersion, String packageName, String feature, Bundle extras) {
            return OK;
        }

        @Override
        public Bundle zzj(int apiVersion, String packageName, String token, String type, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", USER_CANCELED);
            answer.putString("DEBUG_MESSAGE", "Nothing is bought here.");
            return answer;
        }
    }
}
