/*
 * Robolectric tests of MessageActivity, opened with a message extra. They cover copying to the
 * clipboard, sharing as plain text, and the back-press rule for the interstitial ad that
 * App.shouldShowAd controls. The ad is read from the private mInterstitialAd field by reflection,
 * so renaming that field breaks the test.
 */
package sollaza.my.GoodMorningGIF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sollaza.my.GoodMorningGIF.activity.MessageActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static final String TEXT = "Rise and shine";

    private MessageActivity open() {
        Intent intent = new Intent().putExtra("message", TEXT);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        MessageActivity activity = open();

        activity.findViewById(R.id.fabCopy).performClick();

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // The clip label and the toast are compared against fixed text, so changing either one in
        // the activity needs a change here.
        assertEquals("Quotation", clip.getDescription().getLabel());
        assertEquals(TEXT, clip.getItemAt(0).getText());
        assertEquals("Message Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTextAsPlainText() {
        MessageActivity activity = open();

        activity.findViewById(R.id.fabShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backSkipsOneInterstitialWhenAskedElseShowsTheLoadedOne() {
        MessageActivity activity = open();
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");

        // With the flag false, back shows no ad but sets the flag true for next time. isLoaded
        // staying true shows that show() was not called.
        App.shouldShowAd = false;
        activity.onBackPressed();
        assertTrue(App.shouldShowAd);
        assertTrue(ad.isLoaded());

        // App.shouldShowAd is static and outlives each activity, so this second screen sees the
        // true that the first back press left.
        activity = open();
        ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // With the flag true, back shows the ad, which clears isLoaded. The flag stays true and
        // the activity finishes.
        activity.onBackPressed();
        assertTrue(App.shouldShowAd);
        assertFalse(ad.isLoaded());
        assertTrue(activity.isFinishing());
    }
}
