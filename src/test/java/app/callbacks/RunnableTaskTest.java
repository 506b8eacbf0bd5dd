/*
 * Checks that RunnableTask, when run, calls into whichever target it was built with: it marks the
 * backstop as long-pressed, and it raises the other target's registrations count to one.
 */
package app.callbacks;

import static org.junit.Assert.*;

import androidx.recyclerview.selection.EventBackstop;

import com.google.firebase.installations.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {

    @Test
    public void sdkKindsReachTheirTargets() {
        EventBackstop backstop = new EventBackstop();
        new RunnableTask(backstop).run();
        assertTrue(backstop.longPressed);

        a_2 installations = new a_2();
        new RunnableTask(installations).run();
        assertEquals(1, installations.registrations);
    }
}
