/*
 * Stand-in for android-gif-drawable, whose native decoder does not load here: the asset is decoded
 * by the platform's BitmapFactory instead (the first frame only).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
