/*
 * Shows a captured photo or a looping video from a file path passed in the fragment arguments,
 * with a banner ad for users who are not premium and a rating prompt on each resume. onCreateView
 * reads the "path", "isPhoto" and "adCount" arguments, which onActivityCreated then uses to choose
 * between the image view and the video view. onPause stores the playback position that onResume
 * seeks back to before restarting playback, and onDetach destroys the ad loader.
 */
package com.elvalia.facearlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.elvalia.montagenscolagem.R;
import com.elvalia.ratelib.AppiraterBase;

import common.lib.ads.AdUtils;
import common.lib.ads.BannerAdLoader;
import common.lib.billing.PremiumHelper;

import e.a.a.a_2;
import e.a.a.b_2;

import fr.nicolaspomepuy.discreetapprate.AppRateTheme;
import fr.nicolaspomepuy.discreetapprate.RetryPolicy;

public class FaceCameraSaveFragment extends Fragment {

    /**
     * Created in onActivityCreated for every user but only given an ad unit and loaded when the
     * user is not premium; onDetach destroys it whenever it exists.
     */
    public BannerAdLoader adHelper;

    public boolean isPhoto;
    public String mediaPath;
    /**
     * Only read from the arguments and written to the log in onDetach.
     */
    public int adCount;
    public VideoView videoView;
    /**
     * Written by onPause and read by onResume, so playback restarts where it stopped.
     */
    public int playbackPosition;

    public FaceCameraSaveFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();

        ImageView imageView = view.findViewById(R.id.image_view);
        videoView = view.findViewById(R.id.video_view);

        // Only one of the two views is shown; the other is INVISIBLE rather than GONE, so it keeps
        // its layout space.
        if (isPhoto) {

            videoView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);

            // decodeFile returns null when the file cannot be decoded, and the image view then
            // shows nothing.
            Bitmap myBitmap = BitmapFactory.decodeFile(mediaPath);
            imageView.setImageBitmap(myBitmap);
        } else {

            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);

            videoView.setVideoPath(mediaPath);
            videoView.requestFocus();
            videoView.start();

            // Puts the video surface above the fragment's own window so it is drawn over the rest
            // of the layout.
            videoView.setZOrderOnTop(true);

            // Looping is turned on in the prepared callback because the MediaPlayer only exists
            // once the video has been prepared.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
        }

        adHelper = new BannerAdLoader();
        if (!PremiumHelper.isPremium(getContext())) {
            adHelper.setAdUnit(getActivity(), R.id.facearlib_face_banner_ad);
            adHelper.load(getActivity(), AdUtils.getAdConfig((Context) getActivity()));
        }

        // The screen event is logged for premium users as well.
        AdUtils.logEvent(getActivity(), AdUtils.EVENT_SCREEN, "Face_Camera_Lib_Save");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The arguments must be set before the fragment is shown; a missing key yields null for
        // the path, false for isPhoto and 0 for adCount.
        Bundle bundle = getArguments();
        mediaPath = bundle.getString("path");
        isPhoto = bundle.getBoolean("isPhoto");
        adCount = bundle.getInt("adCount");

        View view = inflater.inflate(R.layout.facearlib_fragment_save, container, false);
        return view;
    }

    @Override
    public void onDetach() {


        Log.e("FaceCameraSaveFragment","adCount " + adCount);

        super.onDetach();

        if (adHelper != null) {
            adHelper.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position is stored in both modes; in photo mode it comes from the hidden VideoView.
        playbackPosition = videoView.getCurrentPosition();

        if (videoView.isPlaying())
            videoView.pause();
    }


    @Override
    public void onResume() {
        super.onResume();


        if (videoView != null) {
            // Seeks to the position saved by onPause and sets the looping listener again before
            // playback restarts.
            videoView.seekTo(playbackPosition);
            videoView.requestFocus();
            videoView.start();
            videoView.setZOrderOnTop(true);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
        }

        // Usage is tracked before the rating builder is set up; the builder calls then run in this
        // order on one builder tied to the activity.
        AppiraterBase.trackUsage(getActivity());
        a_2 rateBuilder = a_2.a(getActivity());
        rateBuilder.a(7);
        rateBuilder.b(5000L);
        rateBuilder.a(RetryPolicy.INCREMENTAL);
        rateBuilder.a(AppRateTheme.YELLOW);
        rateBuilder.a(b_2.a(0.0));
        rateBuilder.a();

    }


}
