/*
 * Lists the callers saved under the "caller" key and passes the tapped row on to the next screen
 * through the static selectedPosition. onCreate sets up an interstitial and a native ad, loads the
 * list and binds it through CallerAdapter when it is non-null; otherwise it only shows a toast. A
 * row tap stores the position and opens SheduledVideoCall or SetTime depending on
 * CallFlags.videoCallActive, calling showInterstitial after startActivity. onResume closes the
 * screen whenever CallFlags.alarmArmed is set.
 */
package app.pellalia.fakevideocall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.c;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.pellalia.fakevideocall.R;
import app.pellalia.fakevideocall.adapter.CallerAdapter;
import app.pellalia.fakevideocall.model.Caller;

import com.google.a.e;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.l;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.k;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ContectList extends c {
    /**
     * Written on each row tap just before the next activity starts; being static, it outlives this
     * activity. It is an index into the list as loaded here.
     */
    public static int selectedPosition;
    ImageView backButton;
    ListView callerList;
    ArrayList<Caller> callers;
    /**
     * This h is a different type from the one in AddContact: here a() gets the unit id, the
     * listener and a request, and a() and b() gate and run the show.
     */
    private h interstitialAd;

    /**
     * Creates the interstitial from context, gives it the id from R.string.admob_inter and
     * attaches a listener. Only its b() callback does more than call super, and must run before
     * requestInterstitialAd.
     */
    private void createInterstitial(Context context){
        interstitialAd = new h(context);
        interstitialAd.a(context.getResources().getString(R.string.admob_inter));
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                super.a(errorCode);
            }
            @Override
            public void b() {
                super.b();
                // Load the next interstitial.
                requestInterstitialAd();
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
            }
        });
    }
    /**
     * Sends a fresh default request, and does nothing before createInterstitial has set the field.
     */
    private void requestInterstitialAd() {
        if (interstitialAd != null) {
            c_2 adRequest = new c_2.a_2().a();
            interstitialAd.a(adRequest);
        }
    }
    /**
     * Runs b() only when a() returns true, and is called after each startActivity in the row tap
     * handler.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }
    /**
     * Same read as in AddContact: the string under key, with a null default, converted back into a
     * list of Caller. onCreate null-checks the result.
     */
    public ArrayList<Caller> loadCallers(String key){

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        e gson = new e();
        String json = sp.getString(key, null);
        Type type = new com.google.a.c.a_2<ArrayList<Caller>>() {}.b();
        return gson.a(json, type);
    }
    /**
     * Same flow as in AddContact: an ad_content_small view is filled from the ad and replaces the
     * container's contents when an ad arrives.
     */
    public void loadNativeAd(final LinearLayout container){

        b_2.a_2 builder = new b_2.a_2(ContectList.this, getString(R.string.admob_native_advance));
        builder.a(new l.a_2() {
            @Override
            public void a(l unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content_small, null);
                j videoController = unifiedNativeAd.j();
                videoController.a(new j.a_2() {
                    @Override
                    public void a() {
                        super.a();
                    }
                });
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView =  adView.findViewById(R.id.ad_image);
                // Video ads use the MediaView. Otherwise index 0 of the ad's b() list is shown as
                // a still image, so that list needs an entry.
                if (videoController.b()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    mainImageView.setImageDrawable(unifiedNativeAd.b().get(0).a());
                }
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
                // A missing icon uses GONE, while a missing price, store, rating or advertiser
                // uses INVISIBLE and keeps its space.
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
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.f() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.f());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(unifiedNativeAd);
                container.removeAllViews();
                container.addView(adView);
            }
        });
        k videoOptions = new k.a_2().a();
        com.google.android.gms.ads.formats.c adOptions = new com.google.android.gms.ads.formats.c.a_2().a(videoOptions).a();
        builder.a(adOptions);
        // Logs a load failure with its error code, a close and a click under "hiks"; the other
        // callbacks only call super.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contect_list);
        // createInterstitial must run before requestInterstitialAd, which skips the request while
        // the field is null.
        createInterstitial(this);
        requestInterstitialAd();
        //-----------------------Manage Ad-------------------------------
        loadNativeAd(findViewById(R.id.native_ad_container));
        //-----------------------Manage Ad-------------------------------
        backButton = findViewById(R.id.back);
        callerList = findViewById(R.id.listview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        callers = loadCallers("caller");
        // With a null list no adapter or click listener is set, so the ListView stays empty and
        // only the toast appears.
        if (callers != null) {

            CallerAdapter callerAdapter = new CallerAdapter(ContectList.this, callers);
            callerList.setAdapter(callerAdapter);
            callerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Stored before either activity starts, so it is set by the time startActivity
                    // runs.
                    selectedPosition = position;

                    // When CallFlags.videoCallActive is true this screen stays open under
                    // SheduledVideoCall; otherwise SetTime is opened and this screen finishes.
                    if (CallFlags.videoCallActive) {
                        Intent intent = new Intent(ContectList.this,SheduledVideoCall.class);
                        startActivity(intent);
                        showInterstitial();

                    }else {
                        Intent intent = new Intent(ContectList.this, SetTime.class);
                        startActivity(intent);
                        showInterstitial();
                        finish();
                    }
                }
            });
        } else {
            Toast.makeText(ContectList.this, "Please Add Caller First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every return to this screen, including after SheduledVideoCall. When
     * CallFlags.alarmArmed is true, the list closes instead of showing again.
     */
    @Override
    protected void onResume() {
        super.onResume();
         if (CallFlags.alarmArmed) {
             finish();
        }
    }
}
