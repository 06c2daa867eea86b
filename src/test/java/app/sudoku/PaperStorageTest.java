package app.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaperStorageTest {

    @Test
    public void valuesAreReadBackByANewStorage() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(new PaperStorage(context).read("never written"));

        PaperStorage storage = new PaperStorage(context);
        storage.write("purchases", true);
        storage.write("a/b", 3);
        storage.write("text", new StringBuilder("x"));

        PaperStorage again = new PaperStorage(context);
        assertEquals(Boolean.TRUE, again.read("purchases"));
        assertEquals(3, again.read("a/b"));
        assertEquals("x", again.read("text"));
    }
}
