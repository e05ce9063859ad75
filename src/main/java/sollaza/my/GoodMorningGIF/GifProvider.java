/*
 * Exposes bundled asset files read-only to other apps through content URIs. openAssetFile maps a
 * URI path straight onto an asset path, getType reports every URI as image/gif, and query, insert,
 * delete and update change nothing.
 */
package sollaza.my.GoodMorningGIF;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the shared GIFs to other apps: content://sollaza.my.GoodMorningGIF/gmgifs/name opens the
 * asset gmgifs/name. Nothing can be queried or changed.
 */
public class GifProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // The leading slash is cut from the path, so /gmgifs/flower.gif opens asset
            // gmgifs/flower.gif. The mode argument is ignored.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            // Any failure to open the asset reaches the caller as FileNotFoundException, naming
            // the whole URI.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/gif";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
