/*
 * Shows one GIF from the app's gmgifs assets full screen, with a banner ad and buttons to save or
 * share it. The asset name comes from the launching intent's "filename" extra. onCreate, trySaving
 * and share each read that extra again to build the asset path or content URI. Saving asks for
 * write-storage permission through Permiso and then copies the asset to external storage. Sharing
 * passes a content URI to a chooser. Pressing back may show the interstitial before the screen
 * closes.
 */
package sollaza.my.GoodMorningGIF.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import sollaza.my.GoodMorningGIF.R;

import com.greysonparrelli.permiso.Permiso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FullScreenActivity extends BaseActivity implements View.OnClickListener {

    private GifImageView mGifImageView;
    private FloatingActionButton btnSave, btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        loadBannerAd(R.id.adView);
        mGifImageView = findViewById(R.id.gifView);
        btnSave = findViewById(R.id.fabSave);
        btnShare = findViewById(R.id.fabShare);

        btnShare.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // If the asset is missing or can't be read, the error is only logged and the view stays
        // empty.
        try {
            GifDrawable gifDrawable = new GifDrawable(getAssets(), "gmgifs/" + getIntent().getStringExtra("filename"));
            mGifImageView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the asset into a goodmorningGIF folder on external storage once write permission is
     * granted. If permission is denied, nothing happens. A failed save is reported, and its
     * partial file removed.
     */
    private void trySaving() {
        Permiso.getInstance().requestPermissions(new Permiso.IOnPermissionResult() {
            @Override
            public void onPermissionResult(Permiso.ResultSet resultSet) {
                if (resultSet.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = null;
                    try {
                        File folder = new File(Environment.getExternalStorageDirectory(), "goodmorningGIF");
                        if (!folder.isDirectory()) {
                            folder.mkdir();
                        }
                        // The file is named by the current time in milliseconds, so each save
                        // creates a new file rather than overwriting an earlier copy.
                        file = new File(folder, System.currentTimeMillis() + ".gif");
                        file.createNewFile();
                        // Try-with-resources closes both streams even when a read or write fails,
                        // and does so before the catch below runs.
                        try (InputStream is = getAssets().open("gmgifs/" + getIntent().getStringExtra("filename"));
                             FileOutputStream fos = new FileOutputStream(file)) {
                            byte[] buffer = new byte[1024];
                            int read;

                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            // For example, a 2500-byte GIF is written as 1024, 1024 and 452 bytes.
                            while ((read = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, read);
                            }
                        }
                        Toast.makeText(FullScreenActivity.this, R.string.gif_saved, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        file.delete();
                        Toast.makeText(FullScreenActivity.this, R.string.saving_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onRationaleRequested(final Permiso.IOnRationaleProvided callback, String... permissions) {
                new AlertDialog.Builder(FullScreenActivity.this)
                        .setMessage(R.string.rational_msg)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                callback.onRationaleProvided();
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Toast.makeText(FullScreenActivity.this, R.string.saving_cancelled, Toast.LENGTH_SHORT).show();
                    }
                })
                        .show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClick(View view) {
        // The two buttons are told apart by comparing object identity with the clicked view.
        if (view == btnSave) {
            trySaving();
        } else if (view == btnShare) {
            share();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed finishes the activity.
        showInterstitalAd();
        super.onBackPressed();
    }

    private void share() {
        Uri theUri = Uri.parse("content://sollaza.my.GoodMorningGIF/gmgifs/" + getIntent().getStringExtra("filename"));
        Intent intent = ShareCompat.IntentBuilder.from(this)
                .setText("https://play.google.com/store/apps/details?id=sollaza.my.GoodMorningGIF")
                .addStream(theUri)
                .setType("image/*")
                .createChooserIntent();
        startActivity(intent);
    }
}
