package android.support.v7.app;

import android.app.Activity;

/** Stand-in for the support library's activity base; the app calls only Activity members. */
public class c extends Activity {
}
