package com.lib.common.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    /**
     * The content Uri of the file under the FileProvider whose authority is the package name
     * followed by the suffix.
     */
    public static Uri getUriForFile(Context context, File file, String authoritySuffix) {
        return FileProvider.getUriForFile(context, context.getPackageName() + authoritySuffix, file);
    }
}
