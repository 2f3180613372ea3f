package app.pellalia.fakevideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.pellalia.fakevideocall.R;
import app.pellalia.fakevideocall.model.Caller;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContectListTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Saves Ann and Bob through AddContact.saveCallers, as a finished form does. */
    static void saveTwoCallers(String imagePath) {
        // Only create() runs: writing the preferences needs the activity as a context, not a shown
        // screen.
        AddContact form = Robolectric.buildActivity(AddContact.class).create().get();
        form.saveCallers(new ArrayList<>(Arrays.asList(
                new Caller("Ann", "9876543210", imagePath, "/storage/video/ann.mp4"),
                new Caller("Bob", "0123456789", imagePath, "/storage/video/bob.mp4"))), "caller");
    }

    @Test
    public void listsSavedCallersInOrder() throws Exception {
        // A real 4×4 PNG is written so that the picture at the saved image path can be decoded
        // into the row's image.
        File picture = folder.newFile("ann.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        saveTwoCallers(picture.getPath());
        ContectList list = Robolectric.buildActivity(ContectList.class).setup().get();
        ListAdapter adapter = list.callerList.getAdapter();
        assertEquals(2, adapter.getCount());
        String[][] expected = {{"Ann", "9876543210"}, {"Bob", "0123456789"}};
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter inflate a fresh row.
            View row = adapter.getView(i, null, list.callerList);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.name_item)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.number_item)).getText().toString());
            // A non-null drawable shows that the picture at the saved path was loaded into the
            // row.
            assertNotNull(((ImageView) row.findViewById(R.id.propic)).getDrawable());
        }
    }

    @Test
    public void nothingSavedAsksForACallerAndBackFinishes() {
        ContectList list = Robolectric.buildActivity(ContectList.class).setup().get();
        // With nothing saved the list gets no adapter at all, not an empty one.
        assertNull(list.callerList.getAdapter());
        assertEquals("Please Add Caller First", ShadowToast.getTextOfLatestToast());
        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void bindsTheNativeAd() {
        ContectList list = Robolectric.buildActivity(ContectList.class).setup().get();
        LinearLayout container = list.findViewById(R.id.native_ad_container);
        // The container holds exactly one child, the bound ad view.
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        ImageView image = ad.findViewById(R.id.ad_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        for (int id : new int[] {R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, ad.findViewById(id).getVisibility());
        }
    }
}
