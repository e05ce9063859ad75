/*
 * Inflates activity_main and makes its btnGifs button start GifListActivity. StartTest and GifTest
 * reach the grid by clicking that button.
 */
package sollaza.my.GoodMorningGIF.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import sollaza.my.GoodMorningGIF.R;

/**
 * The launcher screen: the messages list, and a button that opens the GIF grid.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnGifs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed here because plain this is the anonymous listener,
                // not a Context.
                startActivity(new Intent(MainActivity.this, GifListActivity.class));
            }
        });
    }
}
