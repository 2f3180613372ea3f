/*
 * Shows the fake video call for the caller picked in the list and plays that caller's video.
 * onCreate clears CallFlags.alarmArmed and sets videoCallActive. It then decodes the JSON list
 * saved under "caller" in the default shared preferences and shows the entry at
 * ContectList.selectedPosition. The end button only finishes the activity, and onDestroy clears
 * videoCallActive again.
 */
package app.pellalia.fakevideocall.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.c;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import app.pellalia.fakevideocall.R;
import app.pellalia.fakevideocall.model.Caller;

import com.google.a.e;

import java.util.ArrayList;

/**
 * The video call from the caller at ContectList.selectedPosition: shows the name and number and
 * plays the caller's video until end is pressed.
 */
public class SheduledVideoCall extends c {

    VideoView videoView;
    TextView nameText, numberText;
    Button endButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheduled_video_call);
        // The alarm has fired; ContectList opens SheduledVideoCall directly while this is open.
        CallFlags.alarmArmed = false;
        CallFlags.videoCallActive = true;
        videoView = findViewById(R.id.videoview);
        nameText = findViewById(R.id.call_name);
        numberText = findViewById(R.id.call_number);
        endButton = findViewById(R.id.end);

        String json = PreferenceManager.getDefaultSharedPreferences(this).getString("caller", null);
        // The anonymous token subclass carries ArrayList<Caller> to run time, so the decoder
        // builds Caller objects rather than generic maps.
        ArrayList<Caller> callers = new e().a(json, new com.google.a.c.a_2<ArrayList<Caller>>() {
        }.b());
        Caller caller = callers.get(ContectList.selectedPosition);
        nameText.setText(caller.getName());
        numberText.setText(caller.getNumber());
        videoView.setVideoPath(caller.getVideoPath());
        videoView.start();

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared here rather than in the end button's handler, so it also drops when
        // the call screen closes any other way.
        CallFlags.videoCallActive = false;
    }
}
