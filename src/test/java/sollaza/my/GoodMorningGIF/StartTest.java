/*
 * Robolectric tests of the launcher screen and of MessageReader, plus the launch and start helpers
 * that GifTest reuses. launch finds the launcher activity through the manifest rather than by a
 * class name. start turns any explicit intent into a running activity. Tests therefore move
 * between screens by the very intents the app sends.
 */
package sollaza.my.GoodMorningGIF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollaza.my.GoodMorningGIF.activity.GifListActivity;
import sollaza.my.GoodMorningGIF.activity.MessageActivity;
import sollaza.my.GoodMorningGIF.model.Message;
import sollaza.my.GoodMorningGIF.utils.MessageReader;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity that the manifest names, as the home screen does. */
    static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and
        // start then fails on getComponent.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sollaza.my.GoodMorningGIF"));
    }

    /** Starts the activity that an intent names and lets it lay out. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so an intent without a
        // component cannot be started here.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Idling the main looper runs work posted during setup before the tests read the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsTheQuotesAndOpensTheGifGrid() throws Exception {
        Activity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Three quotes are expected in the list, and the progress view must be gone once they
        // show.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Every morning brings a chance to begin again.", quoteAt(list, 2).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        activity.findViewById(R.id.btnGifs).performClick();
        assertEquals(GifListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnAQuoteOpensItsMessageScreen() throws Exception {
        Activity activity = launch();
        TextView quote = quoteAt((RecyclerView) activity.findViewById(R.id.recyclerView), 1);

        quote.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        // The message screen receives the tapped quote's text as its message extra.
        assertEquals(quote.getText().toString(), started.getStringExtra("message"));
    }

    @Test
    public void aMessageWithoutASayerFailsTheParseWithoutACrash() {
        // Has a quote but no sayer element, so the parse fails. MessageReader then only logs the
        // failure, so the listener flag stays false.
        String xml = "<messages><message><quote>Hello</quote></message></messages>";
        // A one-element array lets the anonymous listener set a flag that the test can still read
        // afterwards.
        final boolean[] called = {false};

        MessageReader.read(new ByteArrayInputStream(xml.getBytes()), new MessageReader.OnReadingCompleteListener() {
            @Override
            public void onReadingComplete(List<Message> messages) {
                called[0] = true;
            }
        });

        assertFalse(called[0]);
    }

    private static TextView quoteAt(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtMessage);
    }
}
