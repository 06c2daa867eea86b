package app.instantapps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callers must check the nullable returns: the cookie, the installer name, the label and the
 * packages for a uid. getPackageInfo and getApplicationInfo declare
 * PackageManager.NameNotFoundException, and their flag argument takes PackageManager flag bits.
 * The cookie passed to setInstantAppCookie may be null.
 */
public interface PackageHelper {

    /**
     * Gets the byte array containing the cookie for this instant app package.
     */
    @RecentlyNullable
    byte[] getInstantAppCookie();

    /**
     * Gets the maximum size cookie that the instant app can have.
     */
    int getInstantAppCookieMaxSize();

    /**
     * Sets the cookie for this instant app package.
     */
    boolean setInstantAppCookie(@Nullable byte[] cookie);

    /**
     * Gets installer package name for a given packageName.
     */
    @RecentlyNullable
    String getInstallerPackageName(@RecentlyNonNull String packageName);

    /**
     * Retrieve overall information about an application package that is
     * installed on the system for the current user.
     */
    @NonNull
    PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flag) throws PackageManager.NameNotFoundException;
    /**
     * Gets the information about an application specified by its packagename.
     * See {@link PackageManager#getApplicationInfo(String, int)}
     */
    @NonNull
    ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flag) throws PackageManager.NameNotFoundException;

    /**
     * Retrieves the label of an application.
     */
    @RecentlyNullable
    CharSequence getApplicationLabel(@RecentlyNonNull ApplicationInfo applicationInfo);

    /**
     * Checks if the application that is currently running is an Instant App.
     */
    boolean isInstantApp();

    /**
     * Checks if the given application package is an Instant App.
     */
    boolean isInstantApp(@RecentlyNonNull String packageName);

    /**
     * Returns all packages owned by a given UID.
     * {@link PackageManager#getPackagesForUid(int)}
     */
    @RecentlyNullable
    String[] getPackagesForUid(int uid);
}
