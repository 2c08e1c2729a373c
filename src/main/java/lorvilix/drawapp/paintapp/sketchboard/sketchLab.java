/*
 * Runs a finger-drawing screen: touches on sketch_view are scaled into an off-screen bitmap,
 * resultDraw, through one shared Canvas and Paint, and the ImageView shows that bitmap over its
 * own background colour. Every toolbar button goes through onClick, which opens dialogs that
 * change the shared Paint's width, colour or transfer mode, switches a CLEAR mode that makes
 * strokes transparent, wipes the bitmap, or changes the background. Saving captures the view into
 * the result field and writes it as a JPEG to external storage; on API 23 and up it may first ask
 * for storage permissions, and onRequestPermissionsResult then finishes the save. onCreate must
 * run first, because every handler uses the canvas, paint and bitmaps it builds.
 */
package lorvilix.drawapp.paintapp.sketchboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The activity is both the touch listener of sketch_view and the click listener of all seven
 * toolbar buttons, so input arrives only through onTouch and onClick.
 */
public class sketchLab extends AppCompatActivity implements View.OnTouchListener,View.OnClickListener{

    /**
     * True while goma_btn has put the paint into CLEAR mode; onClick reads it to decide which way
     * to switch.
     */
    boolean GomaMode =false;
    Button brush_size,brush_type,brush_color,goma_btn,reset_btn,save_btn,background_color;
    private ImageView sketch_view;
    private Canvas canvas;
    private Paint paint;
    private Matrix matrix;

    /**
     * Last touch point in view coordinates; it starts each segment and is moved forward on every
     * ACTION_MOVE so segments join into one stroke.
     */
    private float downx = 0;
    private float downy = 0;
    /**
     * End point of the current segment, also in view coordinates, before scaling.
     */
    private float upx = 0;
    private float upy = 0;

    Typeface TextFont;
    TextView title_app;
    /**
     * brushSize is the width restored whenever CLEAR mode is left; drawing_width and
     * drawing_height are the size of resultDraw.
     */
    int brushSize =5, drawing_width,drawing_height;
    /**
     * ARGB ints: opaque red brush and opaque white background to start; each is passed back as the
     * initial colour of its picker.
     */
    int brushColor =  0xffff0000,background =0xffffffff ;
    /**
     * resultDraw holds the strokes, result is the latest capture of the whole view that save
     * writes, backupDraw is pointed at resultDraw on each touch, and clearDraw matches
     * resultDraw's size.
     */
    Bitmap resultDraw ,result,backupDraw,clearDraw ;
    LinearLayout menu_lay;

    private AdView mAdView;
    private InterstitialAd inter_ad;

    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch_lab);

        //crrent banner ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //show Ad Full Screen
        showAd();

        sketch_view = findViewById(R.id.sketch_view);
        sketch_view.setBackgroundColor(0xffffffff);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        drawing_width = width ;
        // The bitmap is the full display width and 400 pixels shorter than the display, e.g. 1080
        // x 1920 gives 1080 x 1520.
        drawing_height = height  - 400 ;

        menu_lay=findViewById(R.id.menu_lay);

        TextFont=Typeface.createFromAsset(getAssets(),"fonts/larabiefontrg.ttf");
        title_app=findViewById(R.id.title_app);
        title_app.setTypeface(TextFont);

        brush_size= findViewById(R.id.brush_size);
        brush_type= findViewById(R.id.brush_type);
        brush_color= findViewById(R.id.brush_color);
        goma_btn= findViewById(R.id.goma_btn);
        background_color= findViewById(R.id.background_color);
        save_btn= findViewById(R.id.save_btn);
        reset_btn= findViewById(R.id.reset_btn);
        Log.d("resultDrawHeight"," "+drawing_height );
        Log.d("resultDrawWidth","  "+drawing_width );

        // A new ARGB_8888 bitmap starts fully transparent, so sketch_view's background colour
        // shows through wherever nothing has been drawn.
        resultDraw= Bitmap.createBitmap(drawing_width,drawing_height, Bitmap.Config.ARGB_8888);
        sketch_view.buildDrawingCache();
        result=sketch_view.getDrawingCache();
        // Both extra bitmaps take their size from resultDraw, not from the view.
        backupDraw=Bitmap.createBitmap(resultDraw.getWidth(),resultDraw.getHeight(),Bitmap.Config.ARGB_8888);
        clearDraw=Bitmap.createBitmap(resultDraw.getWidth(),resultDraw.getHeight(),Bitmap.Config.ARGB_8888);

        sketch_view.setImageBitmap(resultDraw);

        // Every drawLine in onTouch and the reset clear write into resultDraw through this one
        // canvas.
        canvas=new Canvas(resultDraw);
        paint=new Paint();
        paint.setColor(brushColor);
        paint.setStrokeWidth(brushSize);
        // Stroke style with round joins and caps so the short segments from successive move events
        // meet without gaps or corners.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        matrix = new Matrix();
        canvas.drawBitmap(resultDraw, matrix, paint);
        sketch_view.setOnTouchListener(this);

        sketch_view.setImageBitmap(resultDraw);
        brush_size.setOnClickListener(this);
        brush_color.setOnClickListener(this);
        brush_type.setOnClickListener(this);
        goma_btn.setOnClickListener(this);
        background_color.setOnClickListener(this);
        save_btn.setOnClickListener(this);
        reset_btn.setOnClickListener(this);
    }





    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        // The view may be laid out at a different size from the bitmap, so touch points are scaled
        // into bitmap space; e.g. a 1520-pixel-tall bitmap in a 1400-pixel-tall view gives scaleY
        // about 1.086, and a touch at y 700 lands at about 760.
        float scaleX = (float) resultDraw.getWidth() / sketch_view.getWidth();
        float scaleY = (float) resultDraw.getHeight() / sketch_view.getHeight();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downx = event.getX();
                downy = event.getY();
                // A zero-length line at the touch point; with the round cap it marks a tap that
                // never moves.
                canvas.drawLine(downx*scaleX, downy*scaleY, downx*scaleX, downy*scaleY, paint);
                // This assignment makes backupDraw refer to the same bitmap object as resultDraw;
                // no pixels are copied.
                backupDraw=resultDraw;
                sketch_view.invalidate();
                // Rebuilding the drawing cache after every segment keeps result in step with what
                // is on screen.
                sketch_view.buildDrawingCache();
                result=sketch_view.getDrawingCache();

                break;
            case MotionEvent.ACTION_MOVE:
                upx = event.getX();
                upy = event.getY();
                // Draws from the previous point to this one; the next two assignments make this
                // point the start of the following segment.
                canvas.drawLine(downx*scaleX, downy*scaleY, upx*scaleX, upy*scaleY, paint);
                backupDraw=resultDraw;
                sketch_view.invalidate();
                sketch_view.buildDrawingCache();
                result=sketch_view.getDrawingCache();
                downx = upx;
                downy = upy;
                break;
            case MotionEvent.ACTION_UP:
                upx = event.getX();
                upy = event.getY();
                // The last segment of the stroke; downx and downy are left as they are because the
                // next ACTION_DOWN overwrites them.
                canvas.drawLine(downx*scaleX, downy*scaleY, upx*scaleX, upy*scaleY, paint);
                backupDraw=resultDraw;
                sketch_view.invalidate();
                sketch_view.buildDrawingCache();
                result=sketch_view.getDrawingCache();
                break;
            // Segments already drawn stay in the bitmap; a cancelled gesture adds nothing more.
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Returning true consumes ACTION_DOWN, which keeps the MOVE and UP events of the same
        // gesture coming to this listener.
        return true;
    }

    /**
     * Shows a seek bar dialog for the brush width; brushSize follows the bar as it moves, but the
     * paint only gets the new width when the dialog button is pressed.
     */
    public void showBrushSizeDialoge(){
        // custom dialog
        final Dialog brushSizeDialog = new Dialog(sketchLab.this);
        LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout =inflater.inflate(R.layout.seekbar_dialog, findViewById(R.id.dialog_root_element));
        brushSizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        brushSizeDialog.setContentView(layout);

        Button DialogButton =layout.findViewById(R.id.dialog_button);
        final TextView DialogTitle =layout.findViewById(R.id.dialog_Title);
        final TextView brush_with_value =layout.findViewById(R.id.brush_with_value);
        DialogTitle.setText("Brush Size");
        DialogTitle.setTypeface(TextFont);
        brushSizeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SeekBar DialogSeekBar =layout.findViewById(R.id.dialog_seekbar);
        // The bar opens at the current width so that dismissing without dragging changes nothing.
        DialogSeekBar.setProgress(brushSize);
        brush_with_value.setText("" + brushSize);

        SeekBar.OnSeekBarChangeListener seekbarListener = new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {}

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onProgressChanged(SeekBar seekBar, int progress_value, boolean fromUser) {

                // A progress of 0 gives width 0, which Paint draws as a one-pixel hairline.
                brushSize =progress_value;
                brush_with_value.setText(""+brushSize);
            }
        };
        DialogSeekBar.setOnSeekBarChangeListener(seekbarListener);


        // if button is clicked, close the custom dialog
        DialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the point where the chosen size reaches the shared paint; strokes
                // already drawn keep their width.
                paint.setStrokeWidth(brushSize);
                brushSizeDialog.dismiss();
            }
        });

        brushSizeDialog.show();

    }

    /**
     * Shows three choices that set the paint's transfer mode and change the brush_type button icon
     * to match.
     */
    public void brushTypeDialog(){
        // custom dialog
        final Dialog brushTypeDialog = new Dialog(sketchLab.this);
        LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout =inflater.inflate(R.layout.brush_type_dialog, findViewById(R.id.brush_type_dialog_element));
        brushTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        brushTypeDialog.setContentView(layout);

        final TextView DialogTitle =layout.findViewById(R.id.dialog_Title);
        DialogTitle.setText("Brush Type");
        DialogTitle.setTypeface(TextFont);
        brushTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout normal_brush= layout.findViewById(R.id.brush_type_1);
        LinearLayout lighten_brush= layout.findViewById(R.id.brush_type_2);
        LinearLayout darken_brush= layout.findViewById(R.id.brush_type_3);

        normal_brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null transfer mode means normal drawing, where the brush colour covers what is
                // below.
                paint.setXfermode(null);
                brush_type.setBackgroundResource(R.drawable.ic_brush);
                brushTypeDialog.dismiss();
            }
        });
        lighten_brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LIGHTEN keeps the lighter of brush and existing pixel for each channel, so the
                // stroke only brightens the drawing.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                brush_type.setBackgroundResource(R.drawable.brush_type_lighter);
                brushTypeDialog.dismiss();
            }
        });
        darken_brush.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // DARKEN keeps the darker of the two, so the stroke only darkens the drawing.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                brush_type.setBackgroundResource(R.drawable.brush_type_darker);

                brushTypeDialog.dismiss();
            }
        });

        brushTypeDialog.show();
    }

    /**
     * Opens the colour wheel for the brush; the live selection listener is empty, so the colour
     * changes only on ok, and cancel leaves paint and brushColor as they were.
     */
    public void ColorPickerDialog(){
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(brushColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Sets the paint and the stored brushColor together, so the next picker
                        // opens at the colour now in use.
                        paint.setColor(selectedColor);
                        brushColor = selectedColor;

                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Writes the bitmap as a JPEG into a SKETCHINGBOARD folder at the external storage root, then
     * asks the media scanner to index it; returns true on success and false if anything in the
     * write throws.
     */
    private boolean saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File direcrory = new File(root + "/SKETCHINGBOARD");
        if (!direcrory.exists()) {
            // Creates the folder and any missing parents on first use.
            direcrory.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names follow SKETCHING_IMAGE_yyyyMMdd_HHmmss_.jpg, so two saves within the same second
        // get the same name.
        String imageName= "SKETCHING_IMAGE_"+timeStamp+"_"+".jpg";
        File file = new File(direcrory,imageName);
        if (file.exists()) {
            // A file of the same name is deleted first, so a second save in the same second
            // replaces the first.
            file.delete();
        }
        FileOutputStream out = null;
        try {
            Log.d("isComp"," cr\u00e9aa lfichier");
            out = new FileOutputStream(file);
            Log.d("isComp2"," kayCompr\u00e9ss\u00e9");
            // JPEG at quality 90 keeps no alpha channel; the callers pass the view capture, whose
            // pixels already include the background colour.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Log.d("isComp"," compr\u00e9ssaha");
            out.flush();
            out.close();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.d("sss"," Media scanned");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the stream if it was opened before the failure; any error while closing is
            // ignored because false is returned anyway.
            if (out != null) try { out.close(); } catch (Exception closing) { }
            return false;
        }
        return true;
    }

    /**
     * Opens the colour wheel for the background; on ok it recolours sketch_view and puts a
     * half-transparent version of the same colour on the menu bar and the banner ad.
     */
    public void changeBackColor(){
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(background)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                            // Masking drops the alpha byte and %06X pads to six hex digits, e.g.
                            // 0xFF3366CC gives #3366CC and 0xFF0000FF gives #0000FF.
                            String hexColor = String.format("#%06X", (0xFFFFFF & selectedColor));

                            String newOpacityColor="#80";
                            // Starting at index 1 skips the #, so #3366CC becomes #803366CC: the
                            // same colour with alpha 0x80, about half opaque.
                            for (int i =1 ;i<hexColor.length();i++){
                                newOpacityColor=newOpacityColor+hexColor.charAt(i);
                            }
                            Log.d("newMenuLayColor",""+newOpacityColor);

                            // Only the view background changes; the strokes live in resultDraw,
                            // drawn on top, so they are untouched.
                            sketch_view.setBackgroundColor(selectedColor);

                            menu_lay.setBackgroundColor(Color.parseColor(newOpacityColor));
                            mAdView.setBackgroundColor(Color.parseColor(newOpacityColor));

                            // Recapturing here lets result include the new background before the
                            // next stroke or save.
                            sketch_view.buildDrawingCache();
                            result=sketch_view.getDrawingCache();
                            // Stored so the next background picker opens at this colour.
                            background = selectedColor;


                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();


    }




    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked button; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.brush_size:
                showBrushSizeDialoge();
                break;

            case R.id.brush_type:
                brushTypeDialog();
                break;

            case R.id.brush_color:
                ColorPickerDialog();
                break;

            case R.id.goma_btn:
                if(!GomaMode){
                    // CLEAR makes each stroke set pixels of resultDraw to transparent, which shows
                    // the view background beneath; the width is fixed at 15 while this mode is on.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    paint.setStrokeWidth(15);
                    GomaMode=true;
                    goma_btn.setBackgroundResource(R.drawable.ic_brush_erase);
                }
                else{
                    // Switching off always returns to the normal transfer mode and brushSize,
                    // whatever brush type was set before.
                    paint.setXfermode(null);
                    paint.setStrokeWidth(brushSize);
                    GomaMode=false;
                    goma_btn.setBackgroundResource(R.drawable.my_eraser_icon);
                }
                break;

            case R.id.background_color:
                changeBackColor();
                break;

            case R.id.save_btn:
                sketch_view.buildDrawingCache();
                // Captures the view as displayed, background colour included, into the field that
                // the permission callback saves.
                result= sketch_view.getDrawingCache();

                // Runtime permissions exist only from API 23; below that the save runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        if(saveImage(result))
                            Toast.makeText(getApplicationContext(),"Drawing Saved ",Toast.LENGTH_SHORT).show();
                        else Toast.makeText(getApplicationContext(),"Error Saving your drawing check your Storage ",Toast.LENGTH_SHORT).show();

                    } else {
                        String [] myPermissions ={android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE};
                        // Both permissions are requested in this order under code 1, so in
                        // onRequestPermissionsResult index 0 is write and index 1 is read.
                        requestPermissions(myPermissions, 1);
                    }
                }else {

                    if(saveImage(result))
                        Toast.makeText(getApplicationContext(),"Drawing Saved ",Toast.LENGTH_SHORT).show();
                    else Toast.makeText(getApplicationContext(),"Error Saving your drawing check your Storage ",Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.reset_btn:
                // CLEAR mode with drawColor sets every pixel of resultDraw to transparent; the
                // background colour stays because it belongs to the view.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                sketch_view.invalidate();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {

                // the results are empty when the permission request was interrupted
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==  PackageManager.PERMISSION_GRANTED) {

                    // This saves the field, the bitmap captured in onClick.
                    if(saveImage(result))
                        Toast.makeText(getApplicationContext(),"Drawing Saved ",Toast.LENGTH_SHORT).show();
                    else Toast.makeText(getApplicationContext(),"Error Saving your drawing check your Storage ",Toast.LENGTH_SHORT).show();

                } else {
                    // Shown when either permission is refused; nothing is saved and the user has
                    // to press save again.
                    Toast.makeText(this
                            , "I can't get the picture without permission"
                            , Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    //Action On Back Press
    @Override
    public void onBackPressed() {
        super.onBackPressed();
            finish();
    }
    /**
     * Loads a banner into the adView and an interstitial whose listener shows it as soon as it has
     * loaded, over whatever screen is in front at that moment.
     */
    public void showAd() {

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        inter_ad =new InterstitialAd(this);
        // The unit id comes from the string resource inter_add.
        inter_ad.setAdUnitId(getString(R.string.inter_add));

        AdRequest request =new AdRequest.Builder().build();
        inter_ad.loadAd(request);

        inter_ad.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Showing from onAdLoaded means the full-screen ad appears once, whenever loading
                // finishes, with no further call needed.
                inter_ad.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
    }

}
