/*
 * Run as a single JUnit test, it has no assertions, so it passes whenever the launch throws
 * nothing. Its output is Robolectric's log plus one AppLauncher line giving the permission code
 * and list when the activity asked for any.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

/**
 * The start, not a test: Robolectric is the activity's Android host here. This does the host's
 * part: it launches AppActivity from the package's launch intent, as the home screen would, takes
 * it to resumed, shows the permission request it made as the system dialog would, and runs the
 * work queued on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Null when the activity asked for no permissions, as when all were already held.
        if (request != null) {
            Log.i("AppLauncher", "permission request " + request.requestCode + ": " + Arrays.toString(request.requestedPermissions));
        }
        // Idling runs the script evaluations the activity posted through runOnGLThread, so their
        // log lines appear before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
