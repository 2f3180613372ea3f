/*
 * Lets the user choose a time of day and schedules an alarm that opens SheduledVideoCall at that
 * time. The button's click builds today's date at the picked hour and minute and wraps an intent
 * for SheduledVideoCall in a PendingIntent. It hands that to AlarmManager, sets
 * CallFlags.alarmArmed and closes this screen. No caller goes into the intent: SheduledVideoCall
 * reads ContectList.selectedPosition when it opens.
 */
package app.pellalia.fakevideocall.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import app.pellalia.fakevideocall.R;

import java.util.Calendar;

/**
 * Takes a time of day and arms an alarm that opens SheduledVideoCall for the caller at
 * ContectList.selectedPosition at that time today.
 */
public class SetTime extends c {

    TimePicker timePicker;
    Button setButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time);
        timePicker = findViewById(R.id.timepicker);
        setButton = findViewById(R.id.set);

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today's date is kept, so a time that has already passed gives a trigger in the
                // past, which AlarmManager delivers at once.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                calendar.set(Calendar.MINUTE, timePicker.getMinute());
                // Zeroing seconds and milliseconds puts a pick of 7:30 at exactly 07:30:00.000.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Intent intent = new Intent(SetTime.this, SheduledVideoCall.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(SetTime.this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                CallFlags.alarmArmed = true;
                finish();
            }
        });
    }
}
