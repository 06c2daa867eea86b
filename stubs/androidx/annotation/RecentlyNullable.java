package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Android SDK's RecentlyNullable annotation (in its android.jar, not in android-all).
 */
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
