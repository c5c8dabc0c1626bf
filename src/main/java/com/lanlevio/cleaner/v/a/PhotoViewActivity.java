package com.lanlevio.cleaner.v.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.cleaner.v.widget.CommonHeaderView;
import com.github.chrisbanes.photoview.PhotoView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileUriUtils;
import com.lib.common.utils.StatusBarUtils;

import java.io.File;

public class PhotoViewActivity extends BaseActivity {

    @BindView(2131297583)
    CommonHeaderView mHeaderView;
    @BindView(2131297405)
    PhotoView mPhotoView;

    /**
     * The path travels in the FILE_PATH extra, which initView reads back.
     */
    public static void launch(Activity activity, String filePath) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("FILE_PATH", filePath);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return 2131492926;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View view) {
                finish();
            }
        });

        // Requires the FILE_PATH extra from launch. A missing value makes new File throw
        // NullPointerException.
        String imgPath = getIntent().getStringExtra("FILE_PATH");
        // The image is loaded from a content Uri built by FileUriUtils, not from a raw path.
        Uri uri = FileUriUtils.getUriForFile(this, new File(imgPath), ".to.fileprovider");
        mPhotoView.setImageURI(uri);
    }
}
