/*
 * Holds no members, and the private constructor keeps it from being instantiated.
 */
package app.instantapps;

/**
 * Not instantiable.
 */
public final class InstantAppsUtil {
    private InstantAppsUtil(){
    }
}
