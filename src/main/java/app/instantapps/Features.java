package app.instantapps;

import d.c.b.e.f.e_2;

/**
 * Features of the Instant Apps API.
 */
public final class Features {

    /**
     * isInstantApp requires this feature. The allApis array below must list every feature declared
     * here.
     */
    public static final e_2 deviceEnabledApi = new e_2("device_enabled_api", 1L);

    public static final e_2 instantAppRemovedApi = new e_2("instant_app_removed_api", 1L);

    public static final e_2 instantAppInstalledApi = new e_2("instant_app_installed_api", 1L);

    public static final e_2 instantAppUninstalledApi = new e_2("instant_app_uninstalled_api", 1L);


    /**
     * An array with all the apis.
     */
    public static final e_2[] allApis = new e_2[] {deviceEnabledApi, instantAppRemovedApi, instantAppInstalledApi, instantAppUninstalledApi};
}
