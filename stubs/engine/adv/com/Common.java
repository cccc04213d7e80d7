package engine.adv.com;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside ad engine that the banner library starts; the engine itself is not
 * part of this build. It only logs that it was asked to start.
 */
public final class Common {
    private Common() {
    }

    public static void startJobs(Context context) {
        Log.i("engine.adv", "startJobs: no ad engine in this build, nothing started");
    }
}
