/*
 * Base for activities: onCreate sets the subclass's layout, binds its views with ButterKnife and
 * then calls the initView hook, and onDestroy releases that binding.
 */
package com.lib.common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the page's layout, binds its views with ButterKnife and hands over to initView.
 */
public abstract class BaseActivity extends Activity {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views exist only once the layout is
        // inflated, and initView then runs with them bound.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields, so they are null after onDestroy.
        unbinder.unbind();
    }
}
