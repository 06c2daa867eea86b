package com.google.android.gms.common.annotation;

/**
 * Stand-in for Play services' KeepName annotation (keeps a name through shrinking).
 */
public @interface KeepName {
}
