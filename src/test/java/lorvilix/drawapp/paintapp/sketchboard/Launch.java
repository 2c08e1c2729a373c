/*
 * Starts the app the way a phone's launcher does under Robolectric and saves a PNG of each screen
 * it passes through. start resolves the package's launch intent and opens it with show, waits in
 * real time, drains the main looper and captures the same screen again with the suffix "-done". It
 * then opens whatever activity that screen started. show builds the intent's activity, runs it
 * through setup, idles the looper and captures it. capture draws the window's decor view into an
 * ARGB bitmap and writes it under target/.
 */
package lorvilix.drawapp.paintapp.sketchboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone's launcher does: mvn -B test -Dtest=Launch. Screens go to target/. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = show(intent);
        // A real sleep, not an advance of the looper clock, gives work running off the main looper
        // 5.5 s of wall time; the idle that follows runs whatever that work posted meanwhile.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        capture(splash, "-done");
        // getNextStartedActivity gives null if the first screen started nothing, and show would
        // then throw on intent.getComponent().
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        capture(activity, "");
        return activity;
    }

    private static void capture(Activity activity, String suffix) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target/ folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        String file = "target/" + activity.getLocalClassName() + suffix + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getLocalClassName() + " (" + file + ")");
    }
}
