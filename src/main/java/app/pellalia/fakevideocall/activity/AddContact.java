/*
 * Collects a new caller's name, 10-digit number, image and video, then adds a Caller to the list
 * stored as one string under the "caller" key in the default shared preferences, and opens
 * ContectList. onCreate starts an interstitial and a native ad, loads the stored list and wires
 * the buttons. The image and video pickers return through onActivityResult with request codes 1
 * and 2. There getPathFromUri resolves a file path and sets imageSelected or videoSelected, and
 * the next card and the submit handler both depend on those flags. Submit checks its inputs in a
 * fixed order and reports only the first failure; otherwise it saves the list, starts ContectList,
 * calls showInterstitial and finishes.
 */
package app.pellalia.fakevideocall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.c;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.pellalia.fakevideocall.R;
import app.pellalia.fakevideocall.model.Caller;

import com.b.a.g_2;
import com.facebook.ads.h;
import com.facebook.ads.k;
import com.google.a.e;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.l;
import com.google.android.gms.ads.j;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddContact extends c {

    ImageView backButton, addImageButton, addVideoButton, submitButton;
    CardView nextCard;
    LinearLayout imageSection, detailsSection;
    EditText nameInput, numberInput;
    /**
     * Set only in onActivityResult. Each flag is true when the last successful pick resolved to a
     * file path, and a later pick that resolves to no path resets it to false.
     */
    boolean imageSelected, videoSelected;
    /**
     * Filled by loadCallers in onCreate and can be null; the submit handler starts a new list in
     * that case.
     */
    ArrayList<Caller> callers;
    Uri videoUri, imageUri;
    /**
     * These resolved paths are what the Caller stores. The URIs are kept only for the lookup and,
     * for the image, the preview.
     */
    String videoPath, imagePath;

    /**
     * Created in createInterstitial; loadInterstitialAd and showInterstitial both skip their work
     * while it is null.
     */
    private h interstitialAd;
    /**
     * Reads the DATA column of the first row for a picked content URI. It is used for both image
     * and video URIs. It gives null when there is no URI, no cursor, no row or no DATA column. The
     * cursor is closed in finally, even when the lookup throws.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = uri == null ? null : context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) return null;
            // getColumnIndex gives -1 when the provider has no such column, and that case is
            // mapped to null instead of being passed to getString.
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return columnIndex < 0 ? null : cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Builds interstitialAd with the id from R.string.fb_inter and attaches a listener. Of its six
     * callbacks only b(ad) acts, calling loadInterstitialAd again; the others are empty. It has to
     * run before loadInterstitialAd, which does nothing while the field is null.
     */
    private void createInterstitial(Context context) {
        interstitialAd = new h(this,context.getResources().getString(R.string.fb_inter));
        interstitialAd.a(new k() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c error) {

            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
                loadInterstitialAd();
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
    }

    /**
     * Calls a() on the interstitial only when it exists and b() returns false. showInterstitial
     * uses the opposite test on b(), running c() only when b() is true.
     */
    private void loadInterstitialAd() {

        if (interstitialAd != null && !interstitialAd.b()) {
            interstitialAd.a();

        }
    }

    /**
     * Stores the whole list as one string under key, replacing the previous value. apply()
     * updates the in-memory preferences at once and writes to disk in the background, so a read
     * right after already sees the new list.
     */
    public void saveCallers(ArrayList<Caller> callers,String key) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        e gson = new e();
        String json = gson.a(callers);
        editor.putString(key, json);
        editor.apply();
    }
    /**
     * Reads the string saveCallers wrote under key, with null as the getString default when
     * nothing was saved, and converts it back into a list of Caller with the same converter class
     * that wrote it.
     */
    public ArrayList<Caller> loadCallers(String key) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        e gson = new e();
        String json = sp.getString(key, null);
        Type type = new com.google.a.c.a_2<ArrayList<Caller>>() {
        }.b();
        return gson.a(json, type);

    }
    /**
     * Called from the submit handler after ContectList is started and before finish; it does
     * nothing when the field is null or b() is false.
     */
    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }
    /**
     * Requests one native ad. When one arrives, the contents of container are replaced by the
     * filled-in ad view.
     */
    public void loadNativeAd(final LinearLayout container){

        b_2.a_2 builder = new b_2.a_2(AddContact.this, getString(R.string.admob_native_advance));

        builder.a(new l.a_2() {
            @Override
            public void a(l unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content_small, null);
                // The video controller's b() decides below which media slot the ad uses.
                j videoController = unifiedNativeAd.j();
                videoController.a(new j.a_2() {
                    @Override
                    public void a() {
                        super.a();
                    }
                });
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView =  adView.findViewById(R.id.ad_image);


                // A true b() shows the ad in the MediaView and hides the still image. Otherwise
                // the first entry of the ad's b() list is drawn into the ImageView and the
                // MediaView is hidden, so that branch needs at least one entry.
                if (videoController.b()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);

                } else {


                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    mainImageView.setImageDrawable(unifiedNativeAd.b().get(0).a());
                }

                // Each asset view is registered with the ad view before its text or image is set
                // below.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.a());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.e());

                // A missing icon is hidden with GONE, while a missing price, store, rating or
                // advertiser uses INVISIBLE, so those keep their space in the row.
                if (unifiedNativeAd.d() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.d().a());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.i() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.i());
                }

                if (unifiedNativeAd.h() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
                }

                if (unifiedNativeAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.f() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.f());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // setNativeAd runs only after every asset view is filled; then whatever the
                // container held before is removed and replaced by this one ad view.
                adView.setNativeAd(unifiedNativeAd);
                container.removeAllViews();
                container.addView(adView);
            }
        });
        // Default video options are wrapped into the native ad options passed to the builder.
        com.google.android.gms.ads.k videoOptions = new com.google.android.gms.ads.k.a_2()
                .a();

        com.google.android.gms.ads.formats.c adOptions = new com.google.android.gms.ads.formats.c.a_2()
                .a(videoOptions)
                .a();

        builder.a(adOptions);

        // The listener only logs a load failure with its error code, a close and a click, all
        // under the tag "hiks".
        builder.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                Log.e("hiks","Failed to load native ad: " + errorCode);
            }
            @Override
            public void b() {
                super.b();
                Log.e("hiks","native ad closed : ");
            }
            @Override
            public void c() {
                super.c();
            }
            @Override
            public void d() {
                super.d();
            }
            @Override
            public void e() {
                super.e();
            }
            @Override
            public void f() {
                super.f();
            }
            @Override
            public void i_() {
                super.i_();
                Log.e("hiks","native ad click : ");
            }

        }).a().a(new c_2.a_2().a());

    }

    /**
     * Request code 1 comes from the image picker and 2 from the video chooser set up in onCreate.
     * Any result other than RESULT_OK, such as a cancelled pick, leaves the paths and flags from
     * an earlier pick unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    imageUri = data.getData();
                    imagePath = getPathFromUri(AddContact.this, imageUri);

                    // The preview is shown from the URI. An image counts as chosen only when a
                    // file path was resolved above, because the Caller stores imagePath.
                    if (imagePath != null) {
                        addImageButton.setImageURI(imageUri);
                        imageSelected = true;
                    }else {
                        imageSelected = false;
                        Toast.makeText(AddContact.this,"Invalid Image Please Try Another Image !!",Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 2:
                    videoUri = data.getData();
                    videoPath = getPathFromUri(AddContact.this,videoUri);
                    // Same rule as for images: videoSelected follows whether a path was resolved,
                    // and only then is videoPath passed to the g_2 call chain together with
                    // addVideoButton.
                    if (videoPath != null) {
                        videoSelected = true;
                        g_2.a(this).a(videoPath).a(addVideoButton);
                    }else {
                        videoSelected = false;
                        Toast.makeText(AddContact.this,"invalid Video Please Try Another Video !!",Toast.LENGTH_SHORT).show();

                    }
                    break;
            }
        }
    }

    /**
     * The ad calls come before the views are looked up, and createInterstitial must come before
     * loadInterstitialAd. The view passed to loadNativeAd must be a LinearLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        createInterstitial(this);
        loadInterstitialAd();
        loadNativeAd(findViewById(R.id.native_ad_container));
        backButton = findViewById(R.id.back);
        addImageButton = findViewById(R.id.addimg);
        addVideoButton = findViewById(R.id.addvideo);
        nextCard = findViewById(R.id.next);
        imageSection = findViewById(R.id.ll1);
        detailsSection = findViewById(R.id.ll2);
        nameInput = findViewById(R.id.name);
        numberInput = findViewById(R.id.number);
        submitButton = findViewById(R.id.submit);
        callers = new ArrayList<>();
        // The empty list is replaced at once, so callers can still be null after this line.
        callers = loadCallers("caller");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 1 sends the result to the image case in onActivityResult.
                startActivityForResult(intent, 1);
            }


        });

        addVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                // The video pick is wrapped in a chooser, and its result still arrives with
                // request code 2.
                Intent chooser = Intent.createChooser(intent, "Please pick a video");
                startActivityForResult(chooser,2);
            }
        });

        nextCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves from the image step to the details step only when a path was resolved for
                // the image; otherwise the image step stays on screen.
                if (imageSelected) {

                    imageSection.setVisibility(View.GONE);
                    detailsSection.setVisibility(View.VISIBLE);
                } else {

                    imageSection.setVisibility(View.VISIBLE);
                    detailsSection.setVisibility(View.GONE);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 // Checks run in this order: empty name, empty number, a length other than 10, no
                 // image, no video. For example, a 9-digit number puts an error on the number
                 // field and nothing is saved.
                 if (nameInput.length() == 0)
                    Toast.makeText(AddContact.this, "Please Enter The Name", Toast.LENGTH_SHORT).show();
                else if (numberInput.length() == 0)
                    Toast.makeText(AddContact.this, "Please Enter The Number", Toast.LENGTH_SHORT).show();
                else if (numberInput.length() != 10)
                    numberInput.setError("Please Enter 10 Degits");
                else if (!imageSelected) {
                     Toast.makeText(AddContact.this, "Please Choose Image", Toast.LENGTH_SHORT).show();
                }else if (!videoSelected) {
                     Toast.makeText(AddContact.this, "Please Choose Video", Toast.LENGTH_SHORT).show();

                } else {
                    String number = numberInput.getText().toString();
                    String name = nameInput.getText().toString();
                    Caller caller = new Caller(name, number, imagePath, videoPath);
                    Intent intent;
                    // Both branches add the new Caller, save the whole list under "caller" and
                    // target ContectList. The null branch first creates the list, which happens
                    // when loadCallers gave nothing back.
                    if (callers == null) {
                        callers = new ArrayList<>();
                        callers.add(caller);
                        saveCallers(callers,"caller");
                        intent = new Intent(AddContact.this, ContectList.class);
                    }else {
                        callers.add(caller);
                        saveCallers(callers,"caller");
                        intent = new Intent(AddContact.this, ContectList.class);
                    }
                    // saveCallers has already run, so the loadCallers call in ContectList's
                    // onCreate sees the new entry.
                    startActivity(intent);
                    showInterstitial();
                    finish();

                }
            }
        });
    }
}
