/*
 * Shows an animated splash screen and counts i from 0 to 99 on a Timer thread, one tick every 50
 * ms, showing it as a percentage, then opens sketchLab after about five seconds. Text changes go
 * through runOnUiThread, and the last tick cancels the timer before starting the next activity.
 */
package lorvilix.drawapp.paintapp.sketchboard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class splach extends AppCompatActivity {
    private Typeface title_font, version_font;
    private FrameLayout frame_logo;
    private ImageView lens1, lens2, lens3;
    private ProgressBar pb;
    private TextView title, pr;
    private Timer timer;
    /**
     * Tick counter, read and incremented by the timer task; it also gives the percentage and
     * progress shown.
     */
    private int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach);


        frame_logo =findViewById(R.id.frame_logo);

        frame_logo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_fade));
        lens1 = findViewById(R.id.lens1);
        lens2 = findViewById(R.id.lens2);
        lens3 = findViewById(R.id.lens3);

        title = findViewById(R.id.title_splash);

        // One full turn about the view's own centre every 5000 ms, repeating without end; the
        // linear interpolator keeps the speed constant.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(5000);
        lens3.setAnimation(anim);

        title_font = Typeface.createFromAsset(getAssets(), "fonts/bowhouse.otf");
        title.setTypeface(title_font);

        version_font = Typeface.createFromAsset(getAssets(), "fonts/larabiefontrg.ttf");
        title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_title_anim));
        pb = findViewById(R.id.pb);

        pr = findViewById(R.id.pourcentage);
        pr.setTypeface(version_font);
        pr.setAnimation(AnimationUtils.loadAnimation(this, R.anim.version_anim));

        pb.setAnimation(AnimationUtils.loadAnimation(this, R.anim.version_anim));

        // SRC_ATOP tints the spinner's drawable white while keeping its shape.
        pb.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        timer = new Timer();

        // First run right away, then one every 50 ms, so reaching 100 takes 100 ticks, about 5 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (i < 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pr.setText(String.valueOf(i) + "%");
                        }
                    });
                    pb.setProgress(i);
                    i++;
                } else {
                    // Cancelling before startActivity means no later tick runs, so sketchLab is
                    // opened only once.
                    timer.cancel();

                    Intent intent = new Intent(splach.this, sketchLab.class);
                    startActivity(intent);
                }
            }
        }, 0, 50);
    }

    // Leaving before 100 stops the ticks, so the timer neither holds this activity nor opens
    // sketchLab.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
