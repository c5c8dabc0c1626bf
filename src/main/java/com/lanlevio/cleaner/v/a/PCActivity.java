package com.lanlevio.cleaner.v.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.cleaner.constant.AdScene;
import com.lanlevio.cleaner.function.ad.AdLoadListener;
import com.lanlevio.cleaner.function.stat.StatEvent;
import com.lanlevio.cleaner.v.a.sg.SGM;
import com.kwad.sdk.R;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.LogUtils;
import com.lib.common.utils.ScreenUtils;
import com.lib.common.utils.StatusBarUtils;
import com.to.base.common.DeviceInfo;
import com.to.external.ExternalAdReporter;
import com.to.tosdk.ExternalPage;

import sdk.core.ad.AdError;
import sdk.core.ad.AdManager;
import sdk.core.ad.AdRequest;
import sdk.core.ad.AdSpecs;
import sdk.core.ad.holder.AdHolder;
import sdk.core.config.popup.ConfBean;
import sdk.core.config.popup.ConfigManager;

/**
 * Lock-screen charging page. It is shown over the keyguard, follows battery broadcasts, closes on
 * unplug, screen-off or a long right swipe, and hosts a native ad and a full-screen ad.
 */
public class PCActivity extends BaseActivity implements View.OnTouchListener, ExternalPage {

    @BindView(R.id.root)
    ConstraintLayout mClRoot;
    @BindView(2131297820)
    TextView mTvBatteryLevel;
    @BindView(2131296321)
    FrameLayout mAdLayout;
    @BindView(2131297908)
    TextView mTvRechargingDesc;
    @BindView(2131296468)
    TextView mBtnSpeedup;
    @BindView(2131297325)
    LottieAnimationView mLottieRechargingBall;
    @BindView(2131297327)
    LottieAnimationView mLottieRechargingSpeedup;
    @BindView(2131296595)
    FrameLayout mFlSlide;
    @BindView(2131297869)
    TextView mTvFullTips;
    @BindView(2131297936)
    TextView mTvSpeedupTitle;
    @BindView(2131297935)
    TextView mTvSpeedupSubtitle;

    @BindView(2131296587)
    FrameLayout mFullAdLayout;

    private AdHolder nativeAdHolder;
    private AdHolder fullAdHolder;
    private float lastTouchX;
    private float downTouchX;

    private BatteryReceiver batteryReceiver;
    private double batteryCapacity; // 电池容量
    private int chargeRateFactor; // 充电速度倍率
    private float batteryRatio; // 当前电池占比
    private int batteryLevel;
    private int batteryScale;

    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
     * fields like chargeRateFactor are filled before user interaction.
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action))
                return;
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    updateBatteryInfo(intent);
                    break;
                // Unplugging or turning the screen off closes the page.
                case Intent.ACTION_POWER_DISCONNECTED:
                case Intent.ACTION_SCREEN_OFF:
                    finish();
                    break;
            }
        }
    }

    /**
     * Both the popup switch and the popup config's enabled flag must be on. A null config is
     * reported as a stat event and nothing is launched.
     */
    public static void launch(Context context) {
        boolean popupSwitchOn = ConfigManager.isPopupSwitchOn();
        ConfBean.PopupConfig popupConfig = ConfigManager.getPopupConfig();
        if (popupConfig == null) {
            StatEvent event = StatEvent.create("trigger_popup_config_null");
            event.put("from", String.valueOf(9));
            event.report();
            LogUtils.d("SuperGuideManager", "配置为空，不弹出充电锁屏");
            return;
        }
        if (!(popupSwitchOn && popupConfig.enabled)) {
            LogUtils.d("SuperGuideManager", "配置为关，不弹出充电锁屏");
            return;
        }
        Intent intent = new Intent(context, PCActivity.class);
        // NEW_TASK lets a non-activity context start the page. CLEAR_TASK drops whatever was
        // already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        try {
            // If the PendingIntent was cancelled, fall back to a direct startActivity. The trigger
            // is recorded in either case.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            context.startActivity(intent);
        }
        SGM.onTriggerPopup(9);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 在锁屏之上显示并点亮屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 2131492927;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SGM.onShowPage(9);
        mFlSlide.setOnTouchListener(this);
        // Capacity is read once. The receiver must be registered after it, because the first
        // sticky broadcast calls updateTipText, which uses it.
        batteryCapacity = getBatteryCapacity();
        registerBatteryReceiver();
        loadNativeAd();
        loadFullScreenAd();
    }

    private void playSpeedupAnimation() {
        // On end, the ball animation is swapped, the button and description give way to the
        // speedup titles, and the full-screen ad layout is revealed.
        mLottieRechargingSpeedup.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieRechargingBall.cancelAnimation();
                mLottieRechargingBall.setImageAssetsFolder("lottie/recharging_speedup_ball/images");
                mLottieRechargingBall.setAnimation("lottie/recharging_speedup_ball/data.json");
                mLottieRechargingBall.playAnimation();
                mTvRechargingDesc.setVisibility(View.INVISIBLE);
                mBtnSpeedup.setVisibility(View.INVISIBLE);
                mTvSpeedupTitle.setVisibility(View.VISIBLE);
                mTvSpeedupSubtitle.setVisibility(View.VISIBLE);
                // The non-null tag marks speedup as done for updateTipText. It must be set before
                // that call so the reduced estimate shows right away.
                mLottieRechargingSpeedup.setTag(1);
                updateTipText();
                mLottieRechargingSpeedup.setVisibility(View.INVISIBLE);
                mFullAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        mLottieRechargingSpeedup.setVisibility(View.VISIBLE);
        mLottieRechargingSpeedup.playAnimation();
    }

    private void loadFullScreenAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(AdScene.NATIVE_EXTERNAL2.getAdSceneId());
        builder.setSceneDesc(AdScene.NATIVE_EXTERNAL2.getAdSceneDesc());
        builder.setLayoutType(2);
        builder.setBackgroundColor(ContextCompat.getColor(this, 2131099699));
        AdRequest adRequest = builder.build();
        AdManager.getInstance().load(this, adRequest, new AdLoadListener(AdScene.NATIVE_INTERNAL) {
            @Override
            public void onAdFailed(AdError error) {
                // Hide only if it is already visible. The layout is normally made visible only
                // after the speedup animation ends.
                if (mFullAdLayout != null && mFullAdLayout.getVisibility() == View.VISIBLE) {
                    mFullAdLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAdReady(AdHolder adHolder, AdSpecs specs, boolean isFromCache) {
                fullAdHolder = adHolder;
                fullAdHolder.show(PCActivity.this);
            }

            @Override
            public void onAdClicked(View view) {

            }

            @Override
            public void onAdLoaded(View view) {
                super.onAdLoaded(view);
                View insHeader = view.findViewById(2131296458);
                if (insHeader != null) {
                    // Assumes the header's parent gives MarginLayoutParams. The margin pushes the
                    // header below the status bar.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) insHeader.getLayoutParams();
                    params.topMargin = StatusBarUtils.getStatusBarHeight(PCActivity.this);
                    insHeader.setLayoutParams(params);
                }
                // Replaces any earlier ad view rather than stacking them.
                mFullAdLayout.removeAllViews();
                mFullAdLayout.addView(view);
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                mFullAdLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void loadNativeAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(AdScene.NATIVE_EXTERNAL.getAdSceneId());
        builder.setSceneDesc(AdScene.NATIVE_EXTERNAL.getAdSceneDesc());
        // Width in dp is the screen minus 24dp. For example, 1080px at density 3 gives 1080 - 72 =
        // 1008px, which is 336dp. A height of 0 is passed.
        builder.setSize(ScreenUtils.px2dp(ScreenUtils.screenWidth - ScreenUtils.dp2px(24.0F)), 0);
        builder.setLayoutType(7);
        AdRequest adRequest = builder.build();
        AdManager.getInstance().load(this, adRequest, new AdLoadListener(AdScene.NATIVE_INTERNAL) {

            @Override
            public void onAdFailed(AdError error) {
                ExternalAdReporter.reportError(error);
            }

            @Override
            public void onAdReady(AdHolder adHolder, AdSpecs specs, boolean isFromCache) {
                nativeAdHolder = adHolder;
                nativeAdHolder.show(PCActivity.this);
            }

            @Override
            public void onAdClicked(View view) {
            }

            @Override
            public void onAdLoaded(View view) {
                super.onAdLoaded(view);
                if (mAdLayout != null) {
                    mAdLayout.removeAllViews();
                    mAdLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mAdLayout.setVisibility(View.VISIBLE);
                }
                SGM.onShowAd(9);
            }
        });
    }

    @OnClick({2131296468, 2131297327})
    public void onClick(View view) {
        if (!ClickUtils.getInstance().isClickValid())
            return;
        int id = view.getId();
        // Both views are bound to this handler, but only the speedup button acts. A tap on the
        // Lottie view does nothing.
        if (id == 2131296468) {
            playSpeedupAnimation();
            SGM.onClickPopup(9, false);
        }
    }

    private void registerBatteryReceiver() {
        if (null == batteryReceiver) {
            batteryReceiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(batteryReceiver, filter);
        }
    }

    private void updateBatteryInfo(Intent intent) {
        // Integer percentage. For example, level 90 and scale 200 give 45.
        int level = intent.getExtras().getInt("level");// 获得当前电量
        int scale = intent.getExtras().getInt("scale");// 获得总电量
        int plugged = intent.getIntExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC); // 1-充电 or 2-USB充电
        LogUtils.d("pkkk", level, scale, plugged);
        int percentage = (level * 100) / scale;
        this.batteryLevel = level;
        this.batteryScale = scale;
        // plugged defaults to AC when the extra is absent. Only AC gets the factor 3000; USB and any
        // other value get 1500.
        this.chargeRateFactor = plugged == BatteryManager.BATTERY_PLUGGED_AC ? 3000 : 1500;
        this.batteryRatio = ((float) level) / scale;
        mTvBatteryLevel.setText(String.valueOf(percentage));
        updateTipText();
    }

    /**
     * 刷新tips
     */
    private void updateTipText() {
        // Minutes to full = capacity × remaining fraction ÷ factor × 60. For example, 3000 × 0.5 ÷
        // 3000 × 60 = 30, and with factor 1500 it is 60.
        int minutes = (int) (batteryCapacity * (1- batteryRatio) / chargeRateFactor * 60);
        if (mLottieRechargingSpeedup.getTag() != null) {
            if (minutes > 10) {
                // After speedup, estimates above 10 minutes are cut by 10% and truncated by the
                // compound assignment. For example, 30 becomes 27.
                minutes *= 0.9f;
            }
            mTvFullTips.setTextColor(0xFFF8FF00);
        }
        if (batteryLevel == batteryScale) {
            mTvFullTips.setText(2131755495);
        } else {
            // Bands: 0 is shown as 1. Under 60 shows minutes. Exactly 60 or 120 shows whole hours.
            // 61–179 shows hours plus leftover minutes, so 75 gives (1, 15). 180 or more is capped
            // at 3.
            if (minutes == 0)
                mTvFullTips.setText(getString(2131755496, 1));
            else if (minutes < 60)
                mTvFullTips.setText(getString(2131755496, minutes));
            else if (minutes == 60)
                mTvFullTips.setText(getString(2131755498, 1));
            else if (minutes < 120)
                mTvFullTips.setText(getString(2131755497, 1, minutes - 60));
            else if (minutes == 120)
                mTvFullTips.setText(getString(2131755498, 2));
            else if (minutes < 180)
                mTvFullTips.setText(getString(2131755497, 2, minutes - 120));
            else
                mTvFullTips.setText(getString(2131755498, 3));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holders stay null until their ad is ready.
        if (nativeAdHolder != null)
            nativeAdHolder.resume();
        if (fullAdHolder != null)
            fullAdHolder.resume();
    }

    @Override
    public void onBackPressed() {
        if (mFullAdLayout.getVisibility() == View.VISIBLE) {
            mFullAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void unregisterBatteryReceiver() {
        if (null != batteryReceiver) {
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nativeAdHolder != null)
            nativeAdHolder.pause();
        if (fullAdHolder != null)
            fullAdHolder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBatteryReceiver();
        if (nativeAdHolder != null)
            nativeAdHolder.destroy();
        if (fullAdHolder != null)
            fullAdHolder.destroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a rightward drag moves the page. Alpha falls with the share of screen width
        // dragged, so 540px on a 1080px screen gives 0.5.
        if (v == mFlSlide) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTouchX = event.getRawX();
                    lastTouchX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float distanceX = event.getRawX() - lastTouchX;
                    lastTouchX = event.getRawX();
                    if(lastTouchX > downTouchX){
                        mClRoot.setTranslationX(mClRoot.getTranslationX() + distanceX);
                        float distance = (lastTouchX - downTouchX) / DeviceInfo.screenWidth;
                        mClRoot.setAlpha(1 - distance);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float moveDistance = lastTouchX - downTouchX;
                    // Releasing past a third of the screen width closes the page. Otherwise
                    // position and alpha snap back.
                    if(moveDistance > DeviceInfo.screenWidth / 3) {
                        finish();
                    } else {
                        mClRoot.setTranslationX(0);
                        mClRoot.setAlpha(1f);
                    }
                    break;
            }
        }
        // Every event on the slide area is consumed.
        return true;
    }

    /**
     * 获取电池容量
     */
    private double getBatteryCapacity() {
        Object powerProfile = null;
        double capacity = 0;
        final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
        try {
            powerProfile = Class.forName(POWER_PROFILE_CLASS)
                    .getConstructor(Context.class).newInstance(this);
            capacity = (double) Class.forName(POWER_PROFILE_CLASS)
                    .getMethod("getBatteryCapacity").invoke(powerProfile);
            LogUtils.d("pkkk", "batteryCapacity = " + capacity);
        } catch (Exception e) {
            LogUtils.d("pkkk", "get batteryCapacity mAh error: " + capacity);
            capacity = 3000;
        }
        return capacity;
    }
}
