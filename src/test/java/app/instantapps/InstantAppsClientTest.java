/*
 * Robolectric tests of InstantAppsClient and the LaunchData Parcelable. The first test checks that
 * each client call returns a Task that has already completed, with a result or with the exception
 * the conversion raised. The second writes LaunchData to a Parcel and reads it back through
 * CREATOR, with and without an icon.
 */
package app.instantapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.common.data.BitmapTeleporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstantAppsClientTest {

    @Test
    public void eachCallCompletesWithWhatTheClientMakesOfTheAnswer() {
        // The client is built over the Robolectric application, which runs with instant apps off.
        InstantAppsClient client = new InstantAppsClient(RuntimeEnvironment.getApplication());

        com.google.android.gms.tasks.Task<Boolean> instant = client.isInstantApp();
        // The Task is already complete when returned, so its result is read at once with no
        // listener.
        assertTrue(instant.isSuccessful());
        assertEquals(Boolean.FALSE, instant.getResult());

        // Instant apps are off: no cookie and no launch data, which the converters refuse.
        com.google.android.gms.tasks.Task<?> cookie = client.getCookie();
        assertFalse(cookie.isSuccessful());
        assertTrue(cookie.getException() instanceof NullPointerException);
        // The package name passed in does not change the outcome here: there is still no launch
        // data to convert.
        com.google.android.gms.tasks.Task<LaunchData> launch = client.getLaunchData("com.drarenex.sudokupro");
        assertFalse(launch.isSuccessful());
        assertTrue(launch.getException() instanceof NullPointerException);
    }

    @Test
    public void launchDataComesBackFromAParcel() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setComponent(new ComponentName("com.example", "com.example.Main"));
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4 x 4 bitmap is wrapped in a BitmapTeleporter so the width check after reading proves
        // the icon travelled.
        LaunchData data = new LaunchData(intent, "com.example", "Example", new BitmapTeleporter(icon));
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading, or CREATOR would start past the
        // written data.
        parcel.setDataPosition(0);
        LaunchData read = LaunchData.CREATOR.createFromParcel(parcel);
        assertEquals("com.example", read.getPackageName());
        assertEquals("Example", read.getApplicationLabel());
        // filterEquals compares action and component but not extras, which is all this intent
        // carries.
        assertTrue(intent.filterEquals(read.getIntent()));
        assertEquals(4, read.getBitmap().getWidth());

        parcel = Parcel.obtain();
        // A null teleporter still writes and reads back cleanly, leaving getBitmap null.
        new LaunchData(intent, "com.example", "Example", null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertNull(LaunchData.CREATOR.createFromParcel(parcel).getBitmap());
    }
}
