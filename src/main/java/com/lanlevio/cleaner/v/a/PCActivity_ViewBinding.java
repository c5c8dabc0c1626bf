package com.lanlevio.cleaner.v.a;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kwad.sdk.R;

/**
 * Binds PCActivity's views and click handlers. All views are required, so a missing id or wrong
 * type throws during binding.
 */
public class PCActivity_ViewBinding implements Unbinder {
  private PCActivity target;

  private View viewBtnSpeedup;

  private View viewLottieSpeedup;

  @UiThread
  public PCActivity_ViewBinding(final PCActivity target, View source) {
    this.target = target;

    View view;
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mClRoot'", ConstraintLayout.class);
    target.mTvBatteryLevel = Utils.findRequiredViewAsType(source, 2131297820, "field 'mTvBatteryLevel'", TextView.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, 2131296321, "field 'mAdLayout'", FrameLayout.class);
    target.mTvRechargingDesc = Utils.findRequiredViewAsType(source, 2131297908, "field 'mTvRechargingDesc'", TextView.class);
    // The speedup button is both stored in a field and given a debouncing click listener that
    // forwards to onClick.
    view = Utils.findRequiredView(source, 2131296468, "field 'mBtnSpeedup' and method 'onClick'");
    target.mBtnSpeedup = Utils.castView(view, 2131296468, "field 'mBtnSpeedup'", TextView.class);
    viewBtnSpeedup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLottieRechargingBall = Utils.findRequiredViewAsType(source, 2131297325, "field 'mLottieRechargingBall'", LottieAnimationView.class);
    // The speedup Lottie view is also wired to onClick, so that handler must tell the two views
    // apart by id.
    view = Utils.findRequiredView(source, 2131297327, "field 'mLottieRechargingSpeedup' and method 'onClick'");
    target.mLottieRechargingSpeedup = Utils.castView(view, 2131297327, "field 'mLottieRechargingSpeedup'", LottieAnimationView.class);
    viewLottieSpeedup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlSlide = Utils.findRequiredViewAsType(source, 2131296595, "field 'mFlSlide'", FrameLayout.class);
    target.mTvFullTips = Utils.findRequiredViewAsType(source, 2131297869, "field 'mTvFullTips'", TextView.class);
    target.mTvSpeedupTitle = Utils.findRequiredViewAsType(source, 2131297936, "field 'mTvSpeedupTitle'", TextView.class);
    target.mTvSpeedupSubtitle = Utils.findRequiredViewAsType(source, 2131297935, "field 'mTvSpeedupSubtitle'", TextView.class);
    target.mFullAdLayout = Utils.findRequiredViewAsType(source, 2131296587, "field 'mFullAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PCActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared first so a second call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClRoot = null;
    target.mTvBatteryLevel = null;
    target.mAdLayout = null;
    target.mTvRechargingDesc = null;
    target.mBtnSpeedup = null;
    target.mLottieRechargingBall = null;
    target.mLottieRechargingSpeedup = null;
    target.mFlSlide = null;
    target.mTvFullTips = null;
    target.mTvSpeedupTitle = null;
    target.mTvSpeedupSubtitle = null;
    target.mFullAdLayout = null;

    // Click listeners are detached so the views no longer call back into the activity.
    viewBtnSpeedup.setOnClickListener(null);
    viewBtnSpeedup = null;
    viewLottieSpeedup.setOnClickListener(null);
    viewLottieSpeedup = null;
  }
}
