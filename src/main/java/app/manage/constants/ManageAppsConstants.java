/*
 * Constants for an app-management intent: an action string, an extra key and an integer filter
 * type, all marked @Keep so code shrinking leaves them intact.
 */
package app.manage.constants;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

/**
 * Public constants for the manage-apps intent.
 */
@Keep
public interface ManageAppsConstants {

  @RecentlyNonNull
  @Keep
  String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";

  @RecentlyNonNull
  @Keep
  String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";

  @Keep
  int PRESELECTED_FILTER_TYPE = 2;
}
