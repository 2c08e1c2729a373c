/*
 * Drives the sketchLab activity under Robolectric with clicks, synthetic touches and dialog
 * buttons, then reads the results back. It checks pixels of the activity's resultDraw bitmap, the
 * private paint field through reflection, and view backgrounds with the drawable resource each was
 * created from. It also checks dialogs, toasts and the JPEG files written to external storage.
 * Each test gets a fresh activity from start. Each click idles the main looper, so posted work
 * finishes before any assertion. The colour tests go through the picker dialog by touching it at
 * an angle from its centre.
 */
package lorvilix.drawapp.paintapp.sketchboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SketchLabTest {
    private sketchLab activity;
    private ImageView sketchView;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(sketchLab.class);
        idle();
        // The ImageView the strokes go to; touches are dispatched to it in its own coordinates.
        sketchView = activity.findViewById(R.id.sketch_view);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after performClick runs anything the listener posted to the main looper, such as
     * showing a dialog, before the test looks for it.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; only the action and position
        // matter to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A horizontal stroke across the middle of the sketch view. */
    private void stroke() {
        int width = sketchView.getWidth();
        float y = sketchView.getHeight() / 2f;
        touch(sketchView, MotionEvent.ACTION_DOWN, width / 4f, y);
        touch(sketchView, MotionEvent.ACTION_MOVE, width / 2f, y);
        touch(sketchView, MotionEvent.ACTION_UP, width * 3 / 4f, y);
    }

    /** The drawing bitmap's pixel under the point (x, y) of the sketch view. */
    private int pixel(float x, float y) {
        Bitmap drawing = activity.resultDraw;
        // View coordinates are scaled to the bitmap before truncating to int, so the check holds
        // whatever the bitmap's size. For example, with a view 400 wide and a bitmap 800 wide, x =
        // 200 reads column 400.
        return drawing.getPixel((int) (x * drawing.getWidth() / sketchView.getWidth()),
                (int) (y * drawing.getHeight() / sketchView.getHeight()));
    }

    private int middlePixel() {
        return pixel(sketchView.getWidth() / 2f, sketchView.getHeight() / 2f);
    }

    private Paint paint() throws Exception {
        // The field is private, so it is read by name through reflection; renaming it in sketchLab
        // breaks every test that calls paint().
        Field paint = sketchLab.class.getDeclaredField("paint");
        paint.setAccessible(true);
        return (Paint) paint.get(activity);
    }

    private static int backgroundOf(View view) {
        // The cast throws ClassCastException if the background is anything but a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int iconOf(View view) {
        // Robolectric's drawable shadow records the resource id the drawable was inflated from,
        // which identifies the icon set on the button.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Opens the colour picker with the given button, checks that it starts at the given colour,
     * touches it and presses the given button; returns the colour that was under the touch.
     */
    private int pick(int buttonId, int startColor, double angle, int dialogButton) {
        click(buttonId);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose color", shadowOf(dialog).getTitle().toString());
        View picker = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The picker is rendered into a bitmap so the test can read the colour shown at any point,
        // including the centre that shows the current selection.
        Bitmap shown = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(shown));
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        assertEquals(startColor, shown.getPixel((int) x, (int) y));
        // Moves 0.75 of the half-size from the centre in the given direction. For a 400 by 400
        // picker at angle 0, x goes from 200 to 350 and y stays 200.
        x += (float) (Math.cos(angle) * x * 0.75);
        y += (float) (Math.sin(angle) * y * 0.75);
        touch(picker, MotionEvent.ACTION_DOWN, x, y);
        dialog.getButton(dialogButton).performClick();
        idle();
        // Both the positive and the negative button must close the dialog.
        assertFalse(dialog.isShowing());
        // The colour read from the render taken before the touch is the one the touch selects at
        // that point.
        return shown.getPixel((int) x, (int) y);
    }

    @Test
    public void drawPaintsTheBrushAtTheScaledPoints() {
        stroke();
        // Red is the brush colour before any choice. The corner stays transparent, so only pixels
        // along the stroke are painted.
        assertEquals(Color.RED, middlePixel());
        assertEquals(Color.TRANSPARENT, pixel(2, 2));
    }

    @Test
    public void brushSizeDialogAppliesTheWidthOnlyWithItsButton() throws Exception {
        click(R.id.brush_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Brush Size", ((TextView) dialog.findViewById(R.id.dialog_Title)).getText().toString());
        SeekBar seekBar = dialog.findViewById(R.id.dialog_seekbar);
        // The seek bar starts at 5, the default stroke width that the eraser test also expects
        // after erasing.
        assertEquals(5, seekBar.getProgress());
        seekBar.setProgress(40);
        assertEquals("40", ((TextView) dialog.findViewById(R.id.brush_with_value)).getText().toString());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(40, paint().getStrokeWidth(), 0);

        click(R.id.brush_size);
        dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_seekbar)).setProgress(10);
        // Cancelling after moving the bar to 10 keeps the earlier width of 40; only the dialog's
        // button applies the bar's value.
        dialog.cancel();
        assertEquals(40, paint().getStrokeWidth(), 0);
    }

    @Test
    public void brushTypeChoicesSetModeAndIcon() throws Exception {
        int[][] choices = {
                {R.id.brush_type_2, R.drawable.brush_type_lighter},
                {R.id.brush_type_3, R.drawable.brush_type_darker},
                {R.id.brush_type_1, R.drawable.ic_brush}};
        // modes[i] pairs with choices[i]; null means no blend mode. The plain brush comes last, so
        // the loop also checks that it clears a previously set mode.
        BlendMode[] modes = {BlendMode.LIGHTEN, BlendMode.DARKEN, null};
        for (int i = 0; i < choices.length; i++) {
            click(R.id.brush_type);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Brush Type", ((TextView) dialog.findViewById(R.id.dialog_Title)).getText().toString());
            dialog.findViewById(choices[i][0]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(modes[i], paint().getBlendMode());
            assertEquals(choices[i][1], iconOf(activity.brush_type));
        }
    }

    @Test
    public void brushColourIsThePickedOneOnOkOnly() {
        int picked = pick(R.id.brush_color, Color.RED, Math.toRadians(100), DialogInterface.BUTTON_POSITIVE);
        // The touch must have selected an opaque colour other than the starting red.
        assertTrue(picked != Color.RED && Color.alpha(picked) == 0xff);
        // Reopening must start at the colour just picked. Touching elsewhere and pressing the
        // negative button must leave it in force, which the stroke then shows.
        pick(R.id.brush_color, picked, Math.toRadians(200), DialogInterface.BUTTON_NEGATIVE);
        stroke();
        assertEquals(picked, middlePixel());
    }

    @Test
    public void eraserClearsAtWidth15ThenDrawsAgainAtTheBrushSize() throws Exception {
        stroke();
        click(R.id.goma_btn);
        assertEquals(R.drawable.ic_brush_erase, iconOf(activity.goma_btn));
        // While erasing, the width is 15 whatever the brush size, and erasing leaves transparent
        // pixels rather than the background colour.
        assertEquals(15, paint().getStrokeWidth(), 0);
        stroke();
        assertEquals(Color.TRANSPARENT, middlePixel());

        click(R.id.goma_btn);
        assertEquals(R.drawable.my_eraser_icon, iconOf(activity.goma_btn));
        // Switching back restores the brush size, here the default 5 since no size was chosen.
        assertEquals(5, paint().getStrokeWidth(), 0);
        stroke();
        assertEquals(Color.RED, middlePixel());
    }

    @Test
    public void backgroundColourSetsViewMenuAndBannerOnOkOnly() {
        // Drawing first lets the last assertion show that changing the background does not repaint
        // the drawing.
        stroke();
        int picked = pick(R.id.background_color, Color.WHITE, Math.toRadians(250), DialogInterface.BUTTON_POSITIVE);
        pick(R.id.background_color, picked, Math.toRadians(30), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(picked, backgroundOf(sketchView));
        // Alpha 0x80 with the picked colour's RGB; a pick of 0xFF3366CC gives 0x803366CC.
        int halfPicked = 0x80000000 | (picked & 0xffffff);
        assertEquals(halfPicked, backgroundOf(activity.menu_lay));
        assertEquals(halfPicked, backgroundOf(activity.findViewById(R.id.adView)));
        assertEquals(Color.RED, middlePixel());
    }

    private File saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "SKETCHINGBOARD").listFiles();
        // Exactly one file may exist in the folder, so each test that calls this must save once
        // before calling it.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("SKETCHING_IMAGE_\\d{8}_\\d{6}_\\.jpg"));
        return files[0];
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // decodeByteArray returns null if the bytes are not a decodable image, which the
        // permission test asserts against.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void saveWritesTheViewAsShownAsJpeg() throws Exception {
        // With both permissions granted, the save button writes the file at once instead of
        // asking.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stroke();
        click(R.id.save_btn);
        assertEquals("Drawing Saved ", ShadowToast.getTextOfLatestToast());
        Bitmap jpeg = decode(saved());
        // The JPEG has the view's size, not the drawing bitmap's, so it is the view as displayed,
        // background included.
        assertEquals(sketchView.getWidth(), jpeg.getWidth());
        assertEquals(sketchView.getHeight(), jpeg.getHeight());
        int middle = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2), corner = jpeg.getPixel(2, 2);
        // Loose thresholds allow for JPEG's lossy colours: the middle must be near red, and the
        // corner near the white background.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
        assertTrue(Color.red(corner) > 240 && Color.green(corner) > 240 && Color.blue(corner) > 240);
    }

    @Test
    public void saveWithoutPermissionAsksThenSavesOrRefuses() throws Exception {
        // Denying only READ is enough to make the save button request permissions instead of
        // saving.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.save_btn);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request asks for WRITE first, then READ, with request code 1.
        assertArrayEquals(permissions, request.requestedPermissions);

        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // Plays the system's answer back into the activity; both granted saves and shows the same
        // toast as a direct save.
        activity.onRequestPermissionsResult(1, permissions, new int[]{granted, granted});
        assertEquals("Drawing Saved ", ShadowToast.getTextOfLatestToast());
        assertNotNull(decode(saved()));
        // Both denied shows a refusal toast instead of saving.
        activity.onRequestPermissionsResult(1, permissions, new int[]{denied, denied});
        assertEquals("I can't get the picture without permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetClearsTheDrawingAndKeepsTheBackground() {
        stroke();
        click(R.id.reset_btn);
        Bitmap drawing = activity.resultDraw;
        // A freshly created ARGB_8888 bitmap is fully transparent, so sameAs proves that every
        // pixel of the drawing was cleared.
        assertTrue(drawing.sameAs(Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888)));
        // The reset keeps the view's white background.
        assertEquals(Color.WHITE, backgroundOf(sketchView));
    }

    @Test
    public void backLeavesTheSketchBoard() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
