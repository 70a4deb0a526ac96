/*
 * Hosts the Cocos2d-x game activity and connects it to the ECUnionSDK login, quit and ad services
 * and to the game's JavaScript layer. onCreate does its setup only when this instance is the task
 * root: it initializes the SDKs, stores itself in the static mGameMainActivity, requests missing
 * runtime permissions and builds four ad objects. The public static methods then reach those ads
 * and the SDK through that static reference. SDK and ad callbacks reply by building cc.native.*
 * call strings, escaping any text with escapeJs, and passing them to execString, which evaluates
 * them on the GL thread. Lifecycle callbacks go to SDKWrapper, and most of them also go to
 * ECUnionSDK and to each ad object that exists.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Set in onCreate, and only by a task-root instance. Every static method below dereferences
     * it, so calling one before it is set throws NullPointerException.
     */
    public static AppActivity mGameMainActivity;

    //广告
    private boolean mFeedIsShow;

    private static long mRewardVideoTime;
    /**
     * Time in milliseconds of the last reload started by showFullVideoAd. A value of 0 means none
     * has happened yet; the field limits those reloads to one per 3000 ms.
     */
    private static long mFullVideoTime;
    /**
     * These fields are created in initAd, with feedAd built through newFeedAd. They stay null in a
     * non-root instance, which is why each lifecycle forward and static method checks them for
     * null.
     */
    private ECAd interstitialAd;
    private ECAd rewardVideoAd;
    private ECAd fullVideoAd;
    private ECAd feedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance started on top of an existing task returns right after super, so it skips
        // SDK init, the static reference and the ads. onDestroy makes the same check, so it only
        // tears down what was set up here.
        if (!isTaskRoot()) {
            return;
        }
        //初始化sdk
        SDKWrapper.getInstance().init(this);
        //ECUnion初始化
        ECUnionSDK.onMainActivityCreate(this);

        //游戏主Activity实例
        mGameMainActivity = this;
        //android 6.0以上动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkAndRequestPermission();

        //初始化广告
        initAd();
    }


    //6.0以上的权限申请
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so a permission that is already held is
        // never requested again.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
        if (lackedPermission.size() != 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is the code onRequestPermissionsResult matches. When the list is
            // empty, no request is made and no result callback follows.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry. An empty array yields true, so an empty result
     * never triggers the settings redirect.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    //转义后可放入JS双引号字符串中
    private static String escapeJs(String s) {
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. For example, a"b followed by a newline becomes a\"b\n. A null
        // argument becomes the text null through String.valueOf.
        return String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * The null checks make repeated calls harmless, because a second call only creates ads that
     * are still missing. Each listener logs every event but forwards to script only selected ones.
     */
    public void initAd() {
        if (interstitialAd == null) {
            interstitialAd = new ECAd(this, new IECAdListener() {
                //广告展示回调
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                //广告加载失败回调
                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                    // A failed load is the only interstitial event sent to script. The error text
                    // is escaped because it sits inside a double-quoted JS string.
                    mGameMainActivity.execString("cc.native.IntertitialError(\"" + escapeJs(error.toString()) + "\")");
                }

                //广告准备完成回调
                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                //广告点击回调
                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                //广告关闭回调
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                //广告奖励回调
                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }

            }, ECAdType.INTERSTITIAL);
        }

        if (rewardVideoAd == null) {
            rewardVideoAd = new ECAd(this, new IECAdListener() {

                //广告展示回调
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                //广告加载失败回调
                @Override
                public void onAdFailed(final ECAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                    // A failed rewarded load shows a short toast to the player before script is
                    // notified; none of the other ad types does this.
                    Toast.makeText(mGameMainActivity, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
                    mGameMainActivity.execString("cc.native.AdAwardError(\"" + escapeJs(error.toString()) + "\")");
                }

                //广告准备完成回调
                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                    // Tells script that a rewarded video has loaded and can be shown.
                    mGameMainActivity.execString("cc.native.AdAwardLoad()");
                }

                //广告点击回调
                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                //广告关闭回调
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Reloads right after the ad closes, using the same placement id as
                    // loadRewardVideoAd, so the next show has an ad ready. It then reports the
                    // close to script.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd("100000346");
                    }
                    mGameMainActivity.execString("cc.native.AdAwardClose()");
                }

                //广告奖励回调
                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Sent as its own event, separate from AdAwardClose, so script learns of the
                    // reward and of the close independently.
                    mGameMainActivity.execString("cc.native.AdAwardReward()");
                }

            }, ECAdType.REWARDVIDEO);
        }

        if (fullVideoAd == null) {
            fullVideoAd = new ECAd(this, new IECAdListener() {
                //广告展示回调
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                //广告加载失败回调
                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                    mGameMainActivity.execString("cc.native.FullVideoError(\"" + escapeJs(error.toString()) + "\")");
                }

                //广告准备完成回调
                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                    // Reports full-screen readiness to script; a failed load goes to
                    // FullVideoError instead.
                    mGameMainActivity.execString("cc.native.FullVideoLoad()");
                }

                //广告点击回调
                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                //广告关闭回调
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Queues the next full-screen ad after close, using the same placement id as
                    // the other full-screen calls. Unlike the rewarded ad, no close event is sent
                    // to script.
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd("100000347");
                    }
                }

                //广告奖励回调
                @Override
                public void onAdReward() {
                    Log.i(TAG, "fullVideo onAdReward");
                }

            }, ECAdType.FULLVIDEO);
        }

        if (feedAd == null) {
            newFeedAd();
        }

    }

    /**
     * Logs and sends AdAwardReward straight to script without touching rewardVideoAd, so script
     * receives the same event the rewarded listener sends on reward.
     */
    public static void showRewardVideoAd() {
        Log.i(TAG, "rewardVideo onAdReward");
        mGameMainActivity.execString("cc.native.AdAwardReward()");
    }

    /**
     * Builds a new feed ad and stores it in feedAd, replacing any earlier one.
     */
    public static void newFeedAd() {
        mGameMainActivity.feedAd = new ECAd(mGameMainActivity, new IECAdListener() {
            //广告展示回调
            @Override
            public void onAdShow() {
                Log.i(TAG, "feed onAdShow");
            }

            //广告加载失败回调
            @Override
            public void onAdFailed(final ECAdError error) {
                Log.i(TAG, "feed onAdFailed: " + error.toString());
                mGameMainActivity.execString("cc.native.FeedError(\"" + escapeJs(error.toString()) + "\")");
            }

            //广告准备完成回调
            @Override
            public void onAdReady() {
                Log.i(TAG, "feed onAdReady");
                // Reapplies the last visibility requested through setFeedShow once the ad is
                // ready, so a request made before the ad was ready still takes effect.
                setFeedShow(mGameMainActivity.mFeedIsShow);
            }

            //广告点击回调
            @Override
            public void onAdClick() {
                Log.i(TAG, "feed onAdClick");
            }

            //广告关闭回调
            @Override
            public void onAdDismissed() {
                Log.i(TAG, "feed onAdDismissed");
            }

            //广告奖励回调
            @Override
            public void onAdReward() {
                Log.i(TAG, "feed onAdReward");
            }

        }, ECAdType.FEED);
    }

    public static void showFeedAd() {
        Log.i(TAG, "展示feed广告---->");
        if (mGameMainActivity.feedAd != null) {
            // Nothing happens when feedAd is null. Visibility after showing is controlled
            // separately by setFeedShow.
            mGameMainActivity.feedAd.showAd("100000345");
        }
    }

    public static void setFeedShow(boolean isShow) {
        // The flag is stored even when feedAd is null, so the requested state is kept until the ad
        // is created and reports ready.
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            mGameMainActivity.feedAd.setVisibility(isShow);
        }
    }

    public static void loadFullVideoAd() {
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            // Only starts loading. The ready state then reaches script as FullVideoLoad, and
            // showFullVideoAd does the display.
            mGameMainActivity.fullVideoAd.loadAd("100000347");
        }
    }

    public static void showFullVideoAd() {
        if (mGameMainActivity.fullVideoAd != null) {
            // A ready ad is shown at once. Otherwise a reload starts instead, limited by
            // mFullVideoTime.
            if (mGameMainActivity.fullVideoAd.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                mGameMainActivity.fullVideoAd.showAd("100000347");
            } else {
                Log.i(TAG, "full video ad is not ready");
                long cur = System.currentTimeMillis();
                // Example: a first call at 10000 with mFullVideoTime at 0 loads and stores 10000.
                // A call at 11500 gives a difference of 1500, not over 3000, so it is skipped. A
                // call at 13500 gives 3500 and loads again. A difference of exactly 3000 is still
                // skipped.
                if (0 == mFullVideoTime || cur - mFullVideoTime > 3000) {
                    mFullVideoTime = cur;
                    mGameMainActivity.fullVideoAd.loadAd("100000347");
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            // The load ends in onAdReady, which sends AdAwardLoad to script, or in onAdFailed,
            // which shows the toast and sends AdAwardError.
            mGameMainActivity.rewardVideoAd.loadAd("100000346");
        }
    }

    public static void showInterstitialAd() {
        if (mGameMainActivity.interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            // Unlike showFullVideoAd, this calls showAd without checking isReady first.
            mGameMainActivity.interstitialAd.showAd("100000348");
        }
    }


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The view gets 5-6-5 RGB colour, no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer before SDKWrapper receives it.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // ECUnionSDK and each existing ad get the resume after the engine and SDKWrapper do. The
        // same order is used in onPause, onStop, onRestart and onNewIntent.
        ECUnionSDK.onResume(this);

        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        ECUnionSDK.onPause(this);


        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the check in onCreate: a non-root instance never initialized the SDKs or ads, so
        // it skips their teardown.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
        ECUnionSDK.onDestroy(this);


        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to both SDK layers; this class handles none of them itself.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        ECUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
        ECUnionSDK.onNewIntent(this, intent);


        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
        ECUnionSDK.onRestart(this);


        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
        ECUnionSDK.onStop(this);


        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);


        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The ads receive outState only after super has saved the activity's own state.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);


        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        // SDKWrapper is notified before super.onStart here, while ECUnionSDK and the ads are
        // notified after it.
        SDKWrapper.getInstance().onStart();
        super.onStart();
        ECUnionSDK.onStart(this);


        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ECUnionSDK sees every result, including those for its own request codes. Only code 1024
        // is handled below.
        ECUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        //本Activity请求(1024)的权限缺少任一项时跳转到应用设置页并结束当前Activity
        if (requestCode == 1024 && !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(this, "游戏缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            // Opens this app's details page in system settings through a package: URI, then
            // finishes the activity.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is intercepted and consumed. Its up event and all other
        // keys go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 游戏退出时，游戏内需要主动调用SDK退出
            Log.i(TAG, "调用退出接口---->");
            ECUnionSDK.quit(this, new IECQuitResultListener() {
                @Override
                public void onQuit() {
                    // Confirming the quit finishes the activity and ends the process. Cancelling
                    // leaves the game running unchanged.
                    finish();
                    // 杀死该应用进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    //登录
    public static void login() {
        ECUnionSDK.login(mGameMainActivity, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // A null userInfo sends fairy. A userInfo whose user id is null or empty sends the
                // empty string. Otherwise getUserName is sent, escaped, to onLoginSuccess.
                String name = "";
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        name = userInfo.getUserName();
                    }
                } else {
                    name = "fairy";
                }
                mGameMainActivity.execString("cc.native.onLoginSuccess(\"" + escapeJs(name) + "\")");
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
                // The failure message is escaped before it goes to script; a null message becomes
                // the text null.
                mGameMainActivity.execString("cc.native.onLoginFail(\"" + escapeJs(errMsg) + "\")");
            }
        });
    }

    //跳转专区
    public static void jumpSpecialArea() {
        ECUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    //在GL线程中执行JS代码
    public void execString(final String execStr) {
        Log.i(TAG, execStr);
        // Posting to the GL thread keeps script evaluation on the engine's thread, whatever thread
        // the caller is on. This method returns before the script has run.
        this.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(execStr);
            }
        });
    }

    //角色游戏数据上报
    public static void reportUserGameInfoData(String roleName, Integer roleDoingPic, Integer roleFinishedPic) {
        // HashMap accepts null values, so a null count is passed on as a null entry under its key.
        Map<String, Object> map = new HashMap<>();
        map.put("roleName", roleName);
        map.put("roleDoingPic", roleDoingPic);
        map.put("roleFinishedPic", roleFinishedPic);

        Log.i(TAG, roleName);
        ECUnionSDK.reportUserGameInfoData(mGameMainActivity, map);
    }
}
