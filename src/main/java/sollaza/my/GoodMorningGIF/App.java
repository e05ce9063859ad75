/*
 * Holds a process-wide flag that BaseActivity checks before showing an interstitial ad.
 */
package sollaza.my.GoodMorningGIF;

import android.app.Application;

public class App extends Application {

    public static boolean shouldShowAd = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
