/*
 * Runs AppActivity under Robolectric with the stub engine and SDKs, and checks it only through
 * what they leave behind: log lines under each stub's tag, toasts, started intents, permission
 * requests and dialogs. A typical test launches the activity and calls one of its static bridge
 * methods. It may cut the network with goOffline so the stub ad and sign-in calls fail, then
 * compares the script text the JS bridge logged. Every log read goes through logs(), which first
 * idles the main looper, because script evaluation is posted there and is not logged until it
 * runs.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.api.ECAdType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The Robolectric application whose package manager, permissions and connectivity the helpers
     * read and change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the manifest's launch intent and asserts it names AppActivity, so a launcher change
     * fails here; setup() then takes the activity through create, start and resume.
     */
    private ActivityController<AppActivity> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(AppActivity.class, launch).setup();
    }

    private AppActivity launch() {
        return start().get();
    }

    /**
     * With no active network info both stub SDKs see the device as offline, so every later ad load
     * and login in the same test fails.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The messages logged under the tag once the main looper has run what is queued on it. */
    private static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the game's JS received. */
    private static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Each step passes if any message starts with prefix plus step, ignoring order and repeats;
     * for example prefix "FEED " and step "onPause" match the line "FEED onPause".
     */
    private static void assertSteps(String tag, String prefix, String... steps) {
        List<String> messages = logs(tag);
        for (String step : steps) {
            boolean found = false;
            for (String message : messages) {
                found |= message.startsWith(prefix + step);
            }
            assertTrue(tag + " " + prefix + step, found);
        }
    }

    /**
     * Rebuilds what the activity passes to JS for a failed load: the stub error's text in quotes
     * and parentheses, so REWARDVIDEO with "100000346" gives ("ECAdError{code=-1, message=no
     * network to load REWARDVIDEO ad 100000346}").
     */
    private static String adError(ECAdType type, String slotId) {
        return "(\"ECAdError{code=-1, message=no network to load " + type + " ad " + slotId + "}\")";
    }

    @Test
    public void launchShowsTheEngineViewAndSetsUpTheSdksAndTheFourAds() {
        AppActivity activity = launch();

        // The stub activity sets the engine view as the content itself, so it is the content
        // frame's first child.
        Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, AppActivity.mGameMainActivity);
        List<String> wrapper = logs("SDKWrapper");
        // A view's default text is its class name, '{' and identity hash in hex, so this proves
        // the wrapper got this very view, and got it before init.
        assertTrue(wrapper.get(0).startsWith("setGLSurfaceView " + view.getClass().getName() + "{" + Integer.toHexString(System.identityHashCode(view))));
        assertEquals(asList("init " + activity, "onStart", "onResume"), wrapper.subList(1, 4));
        assertEquals("onMainActivityCreate " + activity, logs("ECUnionSDK").get(0));
        // One ad per type, created in this order.
        assertEquals(asList("INTERSTITIAL created", "REWARDVIDEO created", "FULLVIDEO created", "FEED created"),
                logs("ECAd").subList(0, 4));
    }

    @Test
    public void missingPermissionsAreRequestedAndADenialOpensTheAppSettings() {
        // Only the phone-state permission is held, so the request under code 1024 lists the two
        // storage permissions in that order.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        AppActivity activity = launch();

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        // One denied result among the grants is enough to show the toast, open this package's
        // settings page and finish the activity.
        activity.onRequestPermissionsResult(1024, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals("游戏缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.cocos2dx.javascript", settings.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allPermissionsGrantedRequestsNoneAndKeepsTheGame() {
        String[] permissions = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(permissions);
        AppActivity activity = launch();

        // Everything is held, so nothing is requested, and an all-granted result finishes nothing
        // under code 1024 or any other, as code 7 checks.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(1024, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(7, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginSendsTheGuestNameEscapedOrTheFailure() {
        launch();
        // A quote, a backslash and a newline in the id show that the name is escaped for a JS
        // string literal: they become \", \\ and \n in the script.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a\"b\\c\nd");
        AppActivity.login();
        goOffline();
        // Offline, the stub's failure message reaches JS through onLoginFail instead.
        AppActivity.login();

        assertEquals(asList("cc.native.onLoginSuccess(\"Guest a\\\"b\\\\c\\nd\")", "cc.native.onLoginFail(\"no network to sign in\")"), js());
    }

    @Test
    public void loginWithAnEmptyUserIdSendsAnEmptyName() {
        launch();
        // No ANDROID_ID is put here, and the test expects an empty name rather than the stub's
        // "Guest " prefix.
        AppActivity.login();

        assertEquals(singletonList("cc.native.onLoginSuccess(\"\")"), js());
    }

    @Test
    public void jumpSpecialAreaHandsTheActivityToTheSdk() {
        launch();
        AppActivity.jumpSpecialArea();

        // Only the stub's toast shows that the call reached it with the activity.
        assertEquals("No channel special area here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportUserGameInfoDataSendsTheRoleAsAMap() {
        launch();
        AppActivity.reportUserGameInfoData("hero", 3, 5);

        // The expected text follows the iteration order of the map the activity builds, so another
        // map type could reorder it even with the same entries.
        assertTrue(logs("ECUnionSDK").contains("reportUserGameInfoData {roleDoingPic=3, roleName=hero, roleFinishedPic=5}"));
    }

    @Test
    public void rewardVideoLoadsGrantsAndReportsAFailure() {
        launch();
        // Online, the load reports AdAwardLoad, the show grants AdAwardReward and the stub's
        // dismissal adds no script; offline, the load reports AdAwardError and shows the no-ad
        // toast.
        AppActivity.loadRewardVideoAd();
        AppActivity.showRewardVideoAd();
        goOffline();
        AppActivity.loadRewardVideoAd();

        assertEquals(asList("cc.native.AdAwardLoad()", "cc.native.AdAwardReward()",
                "cc.native.AdAwardError" + adError(ECAdType.REWARDVIDEO, "100000346")), js());
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullVideoShowsAReadyAdAndLoadsTheNextWhenItCloses() {
        launch();
        AppActivity.loadFullVideoAd();
        AppActivity.showFullVideoAd();

        // One FullVideoLoad for the explicit load and one for the load that follows when the shown
        // ad closes.
        assertEquals(asList("cc.native.FullVideoLoad()", "cc.native.FullVideoLoad()"), js());
        assertTrue(logs("AppActivity").contains("fullVideo onAdShow"));
    }

    @Test
    public void fullVideoNotReadyLoadsAtMostOnceEvery3000Ms() {
        launch();
        goOffline();
        // Offline, the first show loads and fails at 0 ms, the one at 1200 ms falls inside the
        // 3000 ms window and adds nothing, and the one at 3500 ms loads and fails again: two
        // errors.
        AppActivity.showFullVideoAd();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        AppActivity.showFullVideoAd();
        ShadowSystemClock.advanceBy(Duration.ofMillis(2300));
        AppActivity.showFullVideoAd();

        String error = "cc.native.FullVideoError" + adError(ECAdType.FULLVIDEO, "100000347");
        assertEquals(asList(error, error), js());
    }

    @Test
    public void interstitialShowsOrReportsAFailure() {
        launch();
        // Online, the stub shows the interstitial and dismisses it at once; only the offline show
        // reaches JS, as an error.
        AppActivity.showInterstitialAd();
        goOffline();
        AppActivity.showInterstitialAd();

        assertTrue(logs("AppActivity").containsAll(asList("interstitial onAdShow", "interstitial onAdDismissed")));
        assertEquals(singletonList("cc.native.IntertitialError" + adError(ECAdType.INTERSTITIAL, "100000348")), js());
    }

    @Test
    public void feedKeepsTheVisibilityAskedBeforeItIsReadyAndANewOneReportsAFailure() {
        launch();
        AppActivity.setFeedShow(true);
        AppActivity.showFeedAd();
        // The visibility asked before the feed was shown is applied again when it shows, so the
        // same line appears twice.
        assertEquals(2, frequency(logs("ECAd"), "FEED visible true"));
        assertTrue(logs("AppActivity").contains("feed onAdShow"));

        // A new FEED ad replaces the loaded one, so the offline show must load it and fails; the
        // second "created" line counts it.
        AppActivity.newFeedAd();
        goOffline();
        AppActivity.showFeedAd();
        assertEquals(2, frequency(logs("ECAd"), "FEED created"));
        assertEquals(singletonList("cc.native.FeedError" + adError(ECAdType.FEED, "100000345")), js());
    }

    @Test
    public void backKeyOpensTheQuitDialogWhoseCancelKeepsTheGame() {
        AppActivity activity = launch();
        // A back key going up does nothing; only the down event opens the quit dialog and is
        // reported as handled.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The stub's Cancel button calls onCancel; idling lets the dismissal run before the dialog
        // is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheWrapperTheSdkAndEachAd() {
        ActivityController<AppActivity> controller = start();
        AppActivity activity = controller.get();
        // Clearing the launch's lines makes the checks below see only the callbacks driven after
        // setup.
        ShadowLog.clear();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().start().resume().newIntent(new Intent())
                .configurationChange(landscape).saveInstanceState(new Bundle()).restoreInstanceState(new Bundle());
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(1024, new String[0], new int[0]);
        activity.onBackPressed();
        controller.pause().stop().destroy();

        // Steps that the wrapper and every ad must both receive; the SDK's list differs, lacking
        // the configuration and saved-state steps but adding onActivityResult and the permission
        // result.
        String[] adSteps = {"onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onSaveInstanceState", "onDestroy"};
        assertSteps("SDKWrapper", "", adSteps);
        assertSteps("SDKWrapper", "", "onActivityResult 1 2", "onBackPressed", "onRestoreInstanceState");
        assertSteps("ECUnionSDK", "", "onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult 1 2", "onRequestPermissionsResult 1024", "onDestroy");
        // Each ad logs its type name and a space before the step.
        for (ECAdType type : ECAdType.values()) {
            assertSteps("ECAd", type + " ", adSteps);
        }
    }

    @Test
    public void aSecondInstanceThatIsNotTheTaskRootSkipsTheSetup() {
        AppActivity first = launch();
        ShadowLog.clear();
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // Marking the new activity as not the task root before setup makes it skip the main setup:
        // the first activity stays the main one, and no permission request, ads or SDK create
        // follow.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();

        assertSame(first, AppActivity.mGameMainActivity);
        assertNull(shadowOf(second.get()).getLastRequestedPermission());
        assertTrue(logs("ECAd").isEmpty());
        assertFalse(logs("ECUnionSDK").contains("onMainActivityCreate " + second.get()));
    }

    @Test
    public void execStringEvaluatesTheScriptOnTheGlThreadAfterTheCallerReturns() {
        AppActivity activity = launch();
        activity.execString("cc.native.AdAwardClose()");
        // Read directly, not through logs(), so the looper is not idled and the posted script has
        // not run yet.
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());

        // js() idles the looper, which runs the posted evaluation.
        assertEquals(singletonList("cc.native.AdAwardClose()"), js());
    }
}
