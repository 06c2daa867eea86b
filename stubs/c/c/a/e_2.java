package c.c.a;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity: the plain Activity.
 */
public class e_2 extends Activity {
}
