/*
 * Follows one scheduled call from end to end. Tapping the second row opens SetTime and finishes
 * the list, and setting 7:30 arms one RTC_WAKEUP alarm for today at 07:30:00.000 and sets
 * alarmArmed. A list opened while the alarm is armed finishes at once. Firing the alarm opens
 * SheduledVideoCall for Bob with his video playing, and a row tap during the call reopens the call
 * screen without closing the list. Destroying the call clears videoCallActive.
 */
package app.pellalia.fakevideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * The flags are static and outlive any activity, so each test starts with both cleared.
     */
    @Before
    public void noCallYet() {
        CallFlags.alarmArmed = false;
        CallFlags.videoCallActive = false;
    }

    /**
     * Started activities are queued on the application's shadow; each call takes the oldest off
     * the queue.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rowTapSetTimeAlarmAndCall() throws Exception {
        ContectListTest.saveTwoCallers("/storage/images/1");
        ContectList list = Robolectric.buildActivity(ContectList.class).setup().get();
        // Position 1 is Bob, the second saved caller, which later decides whose call opens.
        shadowOf(list.callerList).performItemClick(1);
        Intent setTime = nextStarted();
        assertEquals(SetTime.class.getName(), setTime.getComponent().getClassName());
        assertTrue(list.isFinishing());

        SetTime timeScreen = Robolectric.buildActivity(SetTime.class, setTime).setup().get();
        timeScreen.timePicker.setHour(7);
        timeScreen.timePicker.setMinute(30);
        timeScreen.setButton.performClick();
        assertTrue(timeScreen.isFinishing());
        assertTrue(CallFlags.alarmArmed);
        AlarmManager alarms = (AlarmManager) timeScreen.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Built the same way as in SetTime, so both give the same milliseconds for today at
        // 07:30:00.000.
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());

        // While alarmArmed is set, a newly opened list finishes during setup.
        assertTrue(Robolectric.buildActivity(ContectList.class).setup().get().isFinishing());

        // Drops any start left by that list, so the next read is the alarm's.
        nextStarted();
        // Sending the PendingIntent records a start of SheduledVideoCall on the application.
        alarm.operation.send();
        Intent fired = nextStarted();
        assertEquals(SheduledVideoCall.class.getName(), fired.getComponent().getClassName());
        ActivityController<SheduledVideoCall> call = Robolectric.buildActivity(SheduledVideoCall.class, fired).setup();
        SheduledVideoCall screen = call.get();
        assertEquals("Bob", screen.nameText.getText().toString());
        assertEquals("0123456789", screen.numberText.getText().toString());
        ShadowVideoView video = shadowOf(screen.videoView);
        assertEquals("/storage/video/bob.mp4", video.getVideoPath());
        // START shows that the video was started, not just given a path.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(CallFlags.alarmArmed);
        assertTrue(CallFlags.videoCallActive);

        ContectList during = Robolectric.buildActivity(ContectList.class).setup().get();
        // With a call active, a row tap opens SheduledVideoCall directly, and the list stays open.
        shadowOf(during.callerList).performItemClick(0);
        assertEquals(SheduledVideoCall.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(during.isFinishing());

        screen.endButton.performClick();
        assertTrue(screen.isFinishing());
        // Robolectric runs onDestroy only when the lifecycle is driven to it; finish alone leaves
        // videoCallActive set.
        call.pause().stop().destroy();
        assertFalse(CallFlags.videoCallActive);
    }
}
