/*
 * Robolectric test that PaperStorage returns null for a key that was never written.
 */
package app.sudoku;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaperStorageTest {

    @Test
    public void aKeyNeverWrittenReadsAsNull() {
        assertNull(new PaperStorage(RuntimeEnvironment.getApplication()).read("never written"));
    }
}
