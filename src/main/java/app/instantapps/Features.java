/*
 * Declares four named API features, each at version 1, and gathers them in one array in
 * declaration order. InstantAppsClient tags its isInstantApp request with deviceEnabledApi.
 */
package app.instantapps;

import com.google.android.gms.common.Feature;

/**
 * Features of the Instant Apps API.
 */
public final class Features {

    /**
     * Each feature pairs a name with the version number passed as the second argument.
     */
    public static final Feature deviceEnabledApi = new Feature("device_enabled_api", 1L);

    public static final Feature instantAppRemovedApi = new Feature("instant_app_removed_api", 1L);

    public static final Feature instantAppInstalledApi = new Feature("instant_app_installed_api", 1L);

    public static final Feature instantAppUninstalledApi = new Feature("instant_app_uninstalled_api", 1L);


    /**
     * An array with all the apis.
     */
    public static final Feature[] allApis = new Feature[] {deviceEnabledApi, instantAppRemovedApi, instantAppInstalledApi, instantAppUninstalledApi};
}
