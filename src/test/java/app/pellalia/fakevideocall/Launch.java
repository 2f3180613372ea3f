/*
 * Robolectric smoke run that asks the package manager for every MAIN/LAUNCHER activity of this
 * package and builds each one through its full setup lifecycle. Each activity gets the launcher
 * intent aimed at it, and pending main-looper work is drained. The window's decor view is then
 * drawn into a bitmap, written as a PNG under target, and the file and the latest toast are
 * printed. Nothing is asserted; the run fails only through an exception. Native graphics mode lets
 * the drawing produce real pixels.
 */
package app.pellalia.fakevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start: opens each launcher entry of the manifest as the launcher would, saves its window as
 * target/<Activity>.png and prints the latest toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // setPackage keeps the query to this app's own launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // asSubclass throws a ClassCastException if the entry's class is not an Activity.
            Class<? extends Activity> screen =
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // A copy of the launcher intent with an explicit component, so the screen sees the
            // same action and category as when started from the home screen.
            Activity activity = Robolectric.buildActivity(screen,
                    new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name))
                    .setup().get();
            // Runs messages posted during startup, such as layout passes and toasts, before the
            // window is captured.
            shadowOf(Looper.getMainLooper()).idle();
            View window = activity.getWindow().getDecorView();
            // createBitmap throws if the laid-out window has zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            String name = screen.getSimpleName();
            // The target directory must already exist under the working directory, or the stream
            // cannot be opened.
            try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Toasts accumulate across the loop, so a screen that shows none prints the previous
            // screen's toast, or null for the first.
            System.out.println(name + ": target/" + name + ".png, latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
