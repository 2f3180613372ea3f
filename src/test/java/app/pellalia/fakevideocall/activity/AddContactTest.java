package app.pellalia.fakevideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.pellalia.fakevideocall.model.Caller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

    /** Answers the DATA query for content://media/... as a device's media store would. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One DATA column and always one row; the projection, selection and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[] {uri.getPath().contains("missing") ? null : "/storage" + uri.getPath()});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void registerMediaStore() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    /**
     * The image button is expected to use request code 1 and the video button 2.
     */
    private static void pick(AddContact activity, View button, String expectedType, int requestCode, String uri) {
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Intent picker = started.intent;
        // A pick wrapped in a chooser is unwrapped only for the checks; the result below is still
        // delivered against the intent actually started, which is what Robolectric matches results
        // on.
        if (Intent.ACTION_CHOOSER.equals(picker.getAction())) {
            picker = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(expectedType, picker.getType());
        // A null uri gives a result intent with no data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(uri == null ? null : Uri.parse(uri)));
    }

    /**
     * The same media number serves both picks, so the image and video paths of one caller end in
     * the same digits.
     */
    private static AddContact addCaller(String name, String number, int media) {
        AddContact activity = Robolectric.buildActivity(AddContact.class).setup().get();
        pick(activity, activity.addImageButton, "image/*", 1, "content://media/external/images/media/" + media);
        activity.nextCard.performClick();
        // Once an image is chosen, next hides the image section and shows the details section.
        assertEquals(View.GONE, activity.imageSection.getVisibility());
        assertEquals(View.VISIBLE, activity.detailsSection.getVisibility());
        pick(activity, activity.addVideoButton, "video/*", 2, "content://media/external/video/media/" + media);
        activity.nameInput.setText(name);
        activity.numberInput.setText(number);
        activity.submitButton.performClick();
        return activity;
    }

    @Test
    public void addsCallersThroughBothSteps() {
        AddContact first = addCaller("Ann", "9876543210", 7);
        // A successful submit starts ContectList and finishes the form.
        assertEquals(ContectList.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The second form reads the same preferences, so the saved list grows to two in submission
        // order.
        AddContact second = addCaller("Bob", "0123456789", 8);
        ArrayList<Caller> saved = second.loadCallers("caller");
        assertEquals(2, saved.size());
        assertEquals("Ann", saved.get(0).getName());
        assertEquals("9876543210", saved.get(0).getNumber());
        assertEquals("/storage/external/images/media/7", saved.get(0).getImagePath());
        assertEquals("/storage/external/video/media/7", saved.get(0).getVideoPath());
        assertEquals("Bob", saved.get(1).getName());
        assertEquals("/storage/external/video/media/8", saved.get(1).getVideoPath());
    }

    /**
     * Besides the toast, checks that a refused submit has saved nothing under "caller".
     */
    private static void submitSays(AddContact activity, String message) {
        activity.submitButton.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(activity.loadCallers("caller"));
    }

    @Test
    public void nextSubmitAndBackCheckEachStepInOrder() {
        AddContact activity = Robolectric.buildActivity(AddContact.class).setup().get();
        // Next without a chosen image leaves the image section showing.
        activity.nextCard.performClick();
        assertEquals(View.VISIBLE, activity.imageSection.getVisibility());
        assertEquals(View.GONE, activity.detailsSection.getVisibility());

        // Checks run in this order: name, number, ten digits, image, video; each step is satisfied
        // before the next is tested.
        submitSays(activity, "Please Enter The Name");
        activity.nameInput.setText("Ann");
        submitSays(activity, "Please Enter The Number");
        // Nine digits pass the empty check but fail the length check.
        activity.numberInput.setText("987654321");
        // Clearing the toasts lets the null check show that the length failure sets an error on
        // the field instead of toasting.
        ShadowToast.reset();
        activity.submitButton.performClick();
        assertEquals("Please Enter 10 Degits", activity.numberInput.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.numberInput.setText("9876543210");
        submitSays(activity, "Please Choose Image");
        pick(activity, activity.addImageButton, "image/*", 1, "content://media/external/images/media/7");
        submitSays(activity, "Please Choose Video");
        // A DATA value of null for the video is refused with a toast, and submit still asks for a
        // video.
        pick(activity, activity.addVideoButton, "video/*", 2, "content://media/external/video/missing");
        assertEquals("invalid Video Please Try Another Video !!", ShadowToast.getTextOfLatestToast());
        submitSays(activity, "Please Choose Video");
        assertFalse(activity.isFinishing());
        // Back finishes the form without saving.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksWithoutAFilePathAreRefused() {
        AddContact activity = Robolectric.buildActivity(AddContact.class).setup().get();
        // Four image results: a resolvable file, no data, a null DATA column and an unknown
        // authority.
        String[] uris = {"content://media/external/images/media/7", null,
                "content://media/external/images/missing", "content://nowhere/images/7"};
        for (String uri : uris) {
            ShadowToast.reset();
            pick(activity, activity.addImageButton, "image/*", 1, uri);
            // The reference comparison is valid because uri comes from the same array, so only the
            // first pick sets imageSelected. Each later refused pick must clear it again.
            assertEquals(uri == uris[0], activity.imageSelected);
        }
        // This is the toast of the last refused image pick.
        assertEquals("Invalid Image Please Try Another Image !!", ShadowToast.getTextOfLatestToast());
        pick(activity, activity.addVideoButton, "video/*", 2, null);
        assertEquals("invalid Video Please Try Another Video !!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.videoSelected);
    }
}
