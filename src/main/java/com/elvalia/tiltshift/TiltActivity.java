/*
 * Sets up a full-screen, untitled screen that hosts one TiltFragment, found by its tag after
 * recreation or else created, given two bitmaps decoded from the same drawable, and added to the
 * layout's container.
 */
package com.elvalia.tiltshift;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvalia.montagenscolagem.R;

public class TiltActivity extends FragmentActivity {
    public TiltFragment tiltFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // and the flags stay ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.tiltshift_ic_launcher);
        // Decoding the same resource a second time gives the fragment its own separate bitmap
        // object for the second argument.
        Bitmap bmpStrecth = BitmapFactory.decodeResource(getResources(), R.drawable.tiltshift_ic_launcher);

        setContentView(R.layout.tiltshift_activity_tilt);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment under this tag, so
        // looking it up first avoids adding a second copy to the container.
        tiltFragment = (TiltFragment) (fragmentManager.findFragmentByTag("my_tilt_fragment"));
        if (tiltFragment == null) {
            tiltFragment = new TiltFragment();
            tiltFragment.setBitmaps(bmp, bmpStrecth);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.tiltshift_fragment_container, tiltFragment, "my_tilt_fragment");
            fragmentTransaction.commit();
        } else {
            // The restored fragment keeps whatever bitmaps it already holds; this branch only
            // makes sure it is shown.
            getSupportFragmentManager().beginTransaction().show(tiltFragment).commit();
        }
    }
}
