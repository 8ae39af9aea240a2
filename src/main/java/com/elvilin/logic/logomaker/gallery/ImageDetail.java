/*
 * Shows one image file whose path arrives in the "ImgUrl" intent extra, and offers delete, mail
 * and share actions on it. onCreate loads a banner ad and an interstitial ad, decodes the file
 * into the main view, and wires the buttons to onClick, which dispatches by view id. Delete asks
 * for confirmation, removes the file and sets the static deleted flag before finishing. Mail sends
 * the file as an attachment with a linked store URL, while share sends text only. The interstitial
 * is requested again each time one closes, so a fresh ad stays loaded.
 */
package com.elvilin.logic.logomaker.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.elvilin.logic.logomaker.R;

import java.io.File;

public class ImageDetail extends Activity implements View.OnClickListener {
    private ImageView mainImageView, delButton, mailButton, shareButton;
    private AdView adview;
    private LinearLayout adLayout;
    private InterstitialAd interstitialAd;
    private ImageButton back3;
    /**
     * Absolute file path taken from the launching intent; decode, delete and mail all read it, so
     * all three act on the same file.
     */
    private String imgUrl = null;
    private String newFolder = "/pictures/3dLogo";
    private String extStorageDirectory = Environment.getExternalStorageDirectory()
            .toString();
    /**
     * Static, so it outlives this activity; it is set to true only after a confirmed and
     * successful delete, and nothing here clears it.
     */
    public static boolean deleted = false;
    RelativeLayout rlMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_image_detail);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        requestNewInterstitial();
        // The listener is attached after the first load; requesting again on close means each
        // dismissed ad is replaced by a new request.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.AddRelativeLayout);
        // Everything below runs inside one try whose catch is empty, so the first step that throws
        // skips all remaining setup with no message.
        try {
            adview = new AdView(this);
            adview.setAdSize(AdSize.BANNER);
            adview.setAdUnitId(getString(R.string.adMobId));
            adLayout = (LinearLayout) findViewById(R.id.adLayout);
            adLayout.addView(adview);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner is requested whatever the connectivity; isOnline only decides whether its
            // container is shown or set to GONE, which also frees its layout space.
            adview.loadAd(adRequest);

            if (isOnline()) {
                adContainer.setVisibility(View.VISIBLE);
            } else {
                adContainer.setVisibility(View.GONE);
            }

            mainImageView = (ImageView) findViewById(R.id.mainImageView);
            delButton = (ImageView) findViewById(R.id.delete3);
            mailButton = (ImageView) findViewById(R.id.mail3);
            shareButton = (ImageView) findViewById(R.id.share3);

            // get intent data
            Intent i = getIntent();

            // Selected image path
            imgUrl = i.getStringExtra("ImgUrl");

            // decodeFile reads the path at full size; a missing or undecodable file yields null,
            // which leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
            mainImageView.setImageBitmap(bitmap);
            delButton.setOnClickListener(this);
            mailButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            back3.setOnClickListener(this);
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new empty request on each call; it is called once at creation and again from
     * onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount or an absent card gives false.
     */
    public static boolean isSdPresent() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any id other than the three action buttons falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.delete3:
                deleted();
                break;
            case R.id.mail3:
                sendemail();
                break;
            case R.id.share3:
                btnShareOnClick();
                break;

            default:
                break;
        }
    }

    /**
     * True when an active network exists and is connected or connecting; with no active network
     * the info is null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    /**
     * Builds a send intent with the image attached as a file Uri and a body text whose store link
     * is made clickable.
     */
    private void sendemail() {

        try {
            File photo = new File(imgUrl);

            Uri imageuri = Uri.fromFile(photo);

            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append(getString(R.string.app_name) + "App Available here..Play Link");
            // start and end bracket only the appended url. For example, a 40-character prefix and
            // a 60-character url give a span from 40 to 100. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted later at either edge out of the link.
            int start = builder.length();
            builder.append(url);
            int end = builder.length();

            builder.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            String aEmailList[] = {"recipient@mail.example", ""};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample mail");
            emailIntent.putExtra(Intent.EXTRA_STREAM, imageuri);
            emailIntent.putExtra(Intent.EXTRA_TEXT, builder);

            emailIntent.setType("text/html");
            emailIntent.setType("image/JPEG");


            // createChooser makes the user pick the receiving app on every send, under a fixed
            // title.
            ImageDetail.this
                    .startActivity(Intent
                            .createChooser(emailIntent,
                                    "Send mail client :"));

        } catch (Exception e) {
            // Any failure, such as a null path making new File throw, is reported as a long toast
            // showing the exception text.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a Yes/Cancel dialog; the file is touched only from the Yes handler.
     */
    private void deleted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                ImageDetail.this);
        builder.setTitle("Remove Item!");
        builder.setMessage("Are You sure to want to deleted ?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        File file = new File(imgUrl);

                        // On success the flag is set before finish, so it is already true when the
                        // activity closes; on failure the screen stays open with an error toast.
                        boolean isDeleted = file.delete();
                        if (isDeleted) {
                            deleted = true;
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "error", Toast.LENGTH_LONG).show();

                        }
                    }
                });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();

    }


    /**
     * Shares text only: the app name, fixed wording, and a store URL built from this package name.
     */
    private void btnShareOnClick() {
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // With this flag, the share target is cleared from the task if the task is later reset
        // from the launcher, so returning to the app lands here.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        //may one want to share via email or other platforms with subject and
        // text
        share.putExtra(Intent.EXTRA_SUBJECT, "Fire Photo Frame App");
        share.putExtra(Intent.EXTRA_TEXT, (getString(R.string.app_name) + " App Available here..Play Link ")
                + url);
        startActivity(Intent.createChooser(share, "Share this app via"));
    }

    /**
     * Unlike isOnline, this is true as soon as any active network exists, even one that is not yet
     * connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null);
    }

}
