/*
 * Shows one message text passed in the launching intent's "message" extra, with a banner ad.
 * Buttons share it as plain text through a chooser or copy it to the clipboard. Because it extends
 * BaseActivity, an interstitial is loaded on creation and may be shown when back is pressed.
 */
package sollaza.my.GoodMorningGIF.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import sollaza.my.GoodMorningGIF.R;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    private TextView txtMessage;

    private FloatingActionButton fabCopy, fabShare;

    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        loadBannerAd(R.id.adView);
        txtMessage = findViewById(R.id.txtMessage);

        // The text is read once into a field, so both buttons act on the same string that is shown
        // on screen.
        message = getIntent().getStringExtra("message");

        fabCopy = findViewById(R.id.fabCopy);
        fabShare = findViewById(R.id.fabShare);

        fabCopy.setOnClickListener(this);
        fabShare.setOnClickListener(this);

        txtMessage.setText(message);
    }

    @Override
    public void onBackPressed() {
        showInterstitalAd();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == fabShare) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        } else if (view == fabCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // "Quotation" is only the clip's label; the copied text is the message alone.
            ClipData clip = ClipData.newPlainText("Quotation", message);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(MessageActivity.this, "Message Copied to Clipboard", Toast.LENGTH_SHORT).show();
        }
    }
}
