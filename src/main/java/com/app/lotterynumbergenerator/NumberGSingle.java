/*
 * Picks one random whole number between From and To inclusive and reveals it in four steps. After
 * validation the start button is disabled and four delayed tasks are posted, 750 ms apart; each
 * shows a fresh random value in a darker shade. The last task plays a bounce animation on the
 * final value and then enables the button again. An adaptive banner ad is loaded into its
 * container when the screen is created, just as on the sequence screen.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class NumberGSingle extends AppCompatActivity {
    Toast toast;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the display width from pixels to density-independent units, for example 1080 pixels
     * at density 2.75 gives 392, and requests an anchored adaptive banner of that width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the AdSize object.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sets the computed size before starting the request, since the ad view needs its size before
     * it loads.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    @Override
    public boolean onSupportNavigateUp(){
        // Closing this screen returns to whichever screen opened it.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_gsingle);
        //Enables Action Bar icon.
        if(getSupportActionBar()!=null)  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The ad view is built in code and added to the container before loadAd runs.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);

        loadAd();

        EditText fromInput = findViewById(R.id.single_from);
        EditText toInput = findViewById(R.id.single_to);
        final TextView resultText = findViewById(R.id.single_result);

        final Button startButton = findViewById(R.id.butt_single_number_start);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the checks, so a failed validation leaves an empty result instead
                // of a stale number.
                resultText.setText("");
                String from = fromInput.getText().toString().trim();
                String to = toInput.getText().toString().trim();
                if ((from.trim().isEmpty()) || (from.trim().equals("")) || (from.trim().equals(".")) || !WholeNumber.isValid(from)) {
                    toast = Toast.makeText(NumberGSingle.this, NumberGSingle.this.getString(R.string.from_is_empty),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if ((to.trim().isEmpty()) || (to.trim().equals("")) || (to.trim().equals(".")) || !WholeNumber.isValid(to)) {
                    toast = Toast.makeText(NumberGSingle.this, NumberGSingle.this.getString(R.string.to_is_empty),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Parsing is reached only after both fields have passed the blank, "." and
                // WholeNumber.isValid tests.
                final int fromValue = Integer.parseInt(from);
                final int toValue = Integer.parseInt(to);
                // Equal bounds are rejected, so every valid range holds at least two values.
                if (toValue <= fromValue){
                    toast = Toast.makeText(NumberGSingle.this, NumberGSingle.this.getString(R.string.to_should_be_bigger_than_From)
                            ,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Stays disabled until the fourth task runs, so repeated clicks cannot start
                // overlapping reveal sequences.
                startButton.setEnabled(false);
                // The single Random is shared by all four tasks; each new Handler() is bound to
                // the main thread that runs this click, so the posted tasks update the views there
                // at 750, 1500, 2250 and 3000 ms after the click.
                final Random random = new Random();
                // Counted in long, so a range wider than the int range does not overflow.
                final long range = (long) toValue + 1 - fromValue;
                //first stop state
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setTextColor(Color.parseColor("#C5CAE9"));
                        // from + nextDouble() * (to + 1 - from) covers From through To inclusive.
                        // For From 1 and To 6 the offset is 0 to 5, which becomes 1 to 6. The
                        // bounds are the ones taken at the click, so editing the fields during the
                        // sequence does not change them.
                        int randomNumberInt = (int) (fromValue + (long) (random.nextDouble() * range));
                        resultText.setText(String.valueOf(randomNumberInt));

                    }
                }, 750);
                //second stop state
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setTextColor(Color.parseColor("#7986CB"));
                        // Intermediate values are independent draws meant only for display; each
                        // one is overwritten by the next task.
                        int randomNumberInt = (int) (fromValue + (long) (random.nextDouble() * range));
                        resultText.setText(String.valueOf(randomNumberInt));

                    }
                }, 1500);
                //third stop state
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setTextColor(Color.parseColor("#3F51B5"));
                        int randomNumberInt = (int) (fromValue + (long) (random.nextDouble() * range));
                        resultText.setText(String.valueOf(randomNumberInt));

                    }
                }, 2250);
                //fourth and final stop state
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setTextColor(Color.parseColor("#303F9F"));
                        // This fourth draw is the value left on screen as the result.
                        final int randomNumberInt = (int) (fromValue + (long) (random.nextDouble() * range));
                        resultText.setText(String.valueOf(randomNumberInt));
                        Animation animation = AnimationUtils.loadAnimation(NumberGSingle.this, R.anim.bounce);
                        // setInterpolator replaces the interpolator loaded from the bounce
                        // resource with a DampedCosineInterpolator given 0.2 and 20.
                        animation.setInterpolator(new DampedCosineInterpolator(0.2, 20D));
                        resultText.startAnimation(animation);
                        // Enabled again only once the final value is showing, which ends the lock
                        // set at the start of the sequence.
                        startButton.setEnabled(true);

                    }
                }, 3000);
            }
        });
    }
}
