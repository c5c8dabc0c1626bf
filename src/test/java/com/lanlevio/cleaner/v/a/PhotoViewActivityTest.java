/*
 * Writes a 40 by 30 PNG into the caller's files directory and opens it in PhotoViewActivity
 * through launch. It then checks that the image view holds a drawable of that size and that
 * tapping the header's icon finishes the page.
 */
package com.lanlevio.cleaner.v.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanlevio.cleaner.v.widget.CommonHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void showsTheImageFileAndClosesOnTheHeaderIcon() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(caller.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is ignored for the lossless PNG format, so the file keeps exactly 40 x 30
            // pixels.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoViewActivity.launch(caller, file.getPath());
        // The page is built from the intent that launch started on the caller, so the path reaches
        // it the same way it does in the app.
        PhotoViewActivity page = Robolectric.buildActivity(PhotoViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        Drawable image = ((ImageView) page.findViewById(2131297405)).getDrawable();
        assertEquals(40, image.getIntrinsicWidth());
        assertEquals(30, image.getIntrinsicHeight());

        ((CommonHeaderView) page.findViewById(2131297583)).getChildAt(0).performClick();
        // The tap goes to the header's only child, the Back label, and must finish the page.
        assertTrue(page.isFinishing());
    }
}
