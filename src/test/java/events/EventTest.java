/*
 * Checks that an Event keeps the type and payload it was built with, and that a null payload makes
 * the constructor throw NullPointerException.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EventTest {

    @Test
    public void anEventCarriesItsPayloadAndRefusesNone() {
        Event<String> event = new Event<>(String.class, "solved");
        assertEquals("solved", event.getPayload());
        assertEquals(String.class, event.getType());
        try {
            new Event<>(String.class, null);
            fail("a null payload was taken");
        } catch (NullPointerException expected) {
        }
    }
}
