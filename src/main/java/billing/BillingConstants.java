/*
 * Holds two non-null string constants: a billing client package name and a version string.
 */
package billing;

import androidx.annotation.NonNull;

public final class BillingConstants {
    @NonNull
    public static final String billingPackage = "com.android.billingclient";
    @NonNull
    public static final String billingVersion = "3.0.3";
}
