/*
 * Tests the splach activity's count with real sleeps under Robolectric. The first test polls up to
 * 10 s for a started activity, waits a further half second and drains the main looper. It then
 * checks that the label reads 100% and that sketchLab was started exactly once. The second test
 * destroys the activity straight after setup, waits 6 s and checks that nothing was started.
 */
package lorvilix.drawapp.paintapp.sketchboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplachTest {
    @Test
    public void countsToHundredThenOpensSketchBoardOnce() throws Exception {
        splach activity = Robolectric.setupActivity(splach.class);
        ShadowActivity shadow = shadowOf(activity);
        // 100 ticks of 50 ms; then some more time in which a second start would show.
        for (int waited = 0; shadow.peekNextStartedActivity() == null && waited < 100; waited++) Thread.sleep(100);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("100%", ((TextView) activity.findViewById(R.id.pourcentage)).getText().toString());
        Intent started = shadow.getNextStartedActivity();
        assertEquals(sketchLab.class.getName(), started.getComponent().getClassName());
        // A second queued intent would mean the board was opened twice.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void leavingBeforeHundredOpensNothing() throws Exception {
        ActivityController<splach> controller = Robolectric.buildActivity(splach.class).setup();
        // Pausing, stopping and destroying right after setup happens long before the count can
        // reach 100.
        controller.pause().stop().destroy();
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
