package app.pellalia.fakevideocall.activity;

/**
 * State shared by the screens: alarmArmed while a scheduled call waits for its alarm,
 * videoCallActive while SheduledVideoCall is open.
 */
public class CallFlags {
    public static boolean alarmArmed;
    public static boolean videoCallActive;
}
