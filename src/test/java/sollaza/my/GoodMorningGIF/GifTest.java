/*
 * Robolectric tests of the GIF path: the grid reached from the launcher, the full-screen viewer,
 * saving to external storage under each permission outcome, and sharing through GifProvider. Four
 * of the five tests reach the viewer through openFromGrid, which follows the real navigation with
 * StartTest's helpers. A break anywhere from the launcher button to the grid cell therefore fails
 * them. The save tests check the goodmorningGIF folder and the latest toast.
 */
package sollaza.my.GoodMorningGIF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sollaza.my.GoodMorningGIF.activity.FullScreenActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GifTest {

    /**
     * Must name a file in the gmgifs assets folder, because openFromGrid finds its cell by that
     * file's index.
     */
    private static final String NAME = "flower.gif";

    /** Opens the grid from the launcher and taps the cell of the given GIF. */
    private FullScreenActivity openFromGrid(String name) throws Exception {
        Activity start = StartTest.launch();
        start.findViewById(R.id.btnGifs).performClick();
        Activity grid = StartTest.start(shadowOf(start).getNextStartedActivity());
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        // The grid must show one cell per file in gmgifs, in the order list returns them, so an
        // asset's index doubles as its adapter position.
        String[] assets = grid.getAssets().list("gmgifs");

        assertEquals(2, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        assertEquals(assets.length, cells.getAdapter().getItemCount());
        int position = Arrays.asList(assets).indexOf(name);
        // findViewHolderForAdapterPosition only finds holders that are laid out, which start
        // provides by idling the main looper.
        ImageView cell = (ImageView) cells.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(cell.getDrawable());

        cell.performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(name, intent.getStringExtra("filename"));
        return (FullScreenActivity) StartTest.start(intent);
    }

    private static byte[] bytes(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static File saveFolder() {
        return new File(Environment.getExternalStorageDirectory(), "goodmorningGIF");
    }

    @Test
    public void gridOpensTheTappedGifFullScreen() throws Exception {
        FullScreenActivity activity = openFromGrid(NAME);

        assertNotNull(((ImageView) activity.findViewById(R.id.gifView)).getDrawable());
    }

    @Test
    public void anUnknownNameLeavesTheViewEmpty() {
        // Built directly, without the grid, so the viewer gets a name that is not in gmgifs. It
        // must leave the image empty rather than crash.
        Intent intent = new Intent().putExtra("filename", "missing.gif");
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();

        assertNull(((ImageView) activity.findViewById(R.id.gifView)).getDrawable());
    }

    @Test
    public void saveWithPermissionCopiesTheAsset() throws Exception {
        FullScreenActivity activity = openFromGrid(NAME);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        activity.findViewById(R.id.fabSave).performClick();

        File[] saved = saveFolder().listFiles();
        // Exactly one file is expected, holding the asset's bytes unchanged.
        assertEquals(1, saved.length);
        assertArrayEquals(bytes(activity.getAssets().open("gmgifs/" + NAME)), bytes(new FileInputStream(saved[0])));
        assertEquals(activity.getString(R.string.gif_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatCannotWriteSaysSo() throws Exception {
        FullScreenActivity activity = openFromGrid(NAME);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file takes the save folder's path, so the folder cannot be made and the save
        // must report saving_failed.
        saveFolder().createNewFile();

        activity.findViewById(R.id.fabSave).performClick();

        assertEquals(activity.getString(R.string.saving_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noInTheRationaleCancelsTheSave() throws Exception {
        FullScreenActivity activity = openFromGrid(NAME);
        // Makes the app show its rationale dialog before asking for the permission. The test then
        // presses the dialog's negative button.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        activity.findViewById(R.id.fabSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the dialog button posted to the main looper, before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.saving_cancelled), ShadowToast.getTextOfLatestToast());
        // A cancelled save must write nothing, not even the folder.
        assertFalse(saveFolder().exists());
    }

    @Test
    public void shareSendsAContentUriThatTheProviderServes() throws Exception {
        FullScreenActivity activity = openFromGrid(NAME);

        activity.findViewById(R.id.fabShare).performClick();

        // The viewer starts a chooser, and the actual send intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://sollaza.my.GoodMorningGIF/gmgifs/" + NAME, uri.toString());
        // These calls resolve through GifProvider, so they check its getType and openAssetFile
        // against the asset itself.
        assertEquals("image/gif", activity.getContentResolver().getType(uri));
        assertArrayEquals(bytes(activity.getAssets().open("gmgifs/" + NAME)),
                bytes(activity.getContentResolver().openInputStream(uri)));
    }
}
