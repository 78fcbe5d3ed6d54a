/*
 * Checks UniqueList: items equal by equals() are kept once, even when they are distinct objects
 * such as new String("a"), and the first insertion order is kept. Adding null throws
 * NullPointerException and leaves the list unchanged. After clear, earlier values can be added
 * again.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;

public class UniqueListTest {

    @Test
    public void keepsOneOfEqualItemsInOrderAndRejectsNull() {
        UniqueList<String> list = new UniqueList<String>() { };
        list.add("a");
        list.add("b");
        list.add(new String("a"));
        assertEquals(Arrays.asList("a", "b"), list.items);
        try {
            list.add(null);
            fail("null was accepted");
        } catch (NullPointerException expected) {
            assertEquals(2, list.items.size());
        }
        list.clear();
        list.add("a");
        assertEquals(Arrays.asList("a"), list.items);
    }
}
