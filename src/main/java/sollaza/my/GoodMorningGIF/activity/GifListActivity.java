/*
 * Lists every file in the gmgifs assets folder in a two-column grid. The names go to
 * GalleryAdapter, which opens the full-screen view when a cell is tapped.
 */
package sollaza.my.GoodMorningGIF.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import sollaza.my.GoodMorningGIF.R;
import sollaza.my.GoodMorningGIF.adapter.GalleryAdapter;

import java.io.IOException;

public class GifListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private String[] gifsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_list);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        try {
            // AssetManager.list returns bare names without the folder prefix, which is why
            // GalleryAdapter and FullScreenActivity add gmgifs/ back.
            gifsList = getAssets().list("gmgifs");
        } catch (IOException e) {
            e.printStackTrace();
        }

        GalleryAdapter galleryAdapter = new GalleryAdapter(this, gifsList);

        mRecyclerView.setAdapter(galleryAdapter);
    }
}
