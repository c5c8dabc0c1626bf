/*
 * Runs the app once under Robolectric and prints what a user would see. It first posts a sticky
 * battery broadcast built from system properties (level 40, scale 100 and plugged 1 by default)
 * and switches the popup config on. Then it launches PCActivity and prints two of its texts. With
 * -Dphoto, it copies that file into the app's files directory, opens the copy in PhotoViewActivity
 * and prints the size of the loaded image.
 */
package com.lanlevio.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.cleaner.v.a.PCActivity;
import com.lanlevio.cleaner.v.a.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import sdk.core.config.popup.ConfBean;
import sdk.core.config.popup.ConfigManager;

/**
 * Starts the app in its host, Robolectric, the way the device would:
 * mvn -B -q test -Dtest=StartApp [-Dlevel=40 -Dscale=100 -Dplugged=1] [-Dphoto=image.png]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is sticky, so the page sees this battery state at once when it registers.
        // Integer.getInteger returns the default when the property is absent or not a number.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", Integer.getInteger("level", 40))
                .putExtra("scale", Integer.getInteger("scale", 100))
                .putExtra("plugged", Integer.getInteger("plugged", 1)));
        // The config sync turns the popup on.
        ConfBean.PopupConfig config = new ConfBean.PopupConfig();
        config.enabled = true;
        // The config must be in place before launch, because launch starts nothing without the
        // switch on and the enabled flag set.
        ConfigManager.setPopupConfig(true, config);

        // launch only asks for the activity, so the driver takes the intent that was started and
        // builds the page from it.
        PCActivity.launch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup takes the page through create, start and resume, so the texts read below are the
        // ones on screen.
        PCActivity page = Robolectric.buildActivity(PCActivity.class, started).setup().get();
        System.out.println("battery: " + ((TextView) page.findViewById(2131297820)).getText() + "%");
        System.out.println("tip: " + ((TextView) page.findViewById(2131297869)).getText());

        String photo = System.getProperty("photo");
        // Without the photo property the run ends after the battery page.
        if (photo == null)
            return;
        // The photo is put where the app's photos lie on the device: its own files.
        File file = new File(app.getFilesDir(), new File(photo).getName());
        Files.copy(new File(photo).toPath(), file.toPath());
        // The page is the caller here, so the next started activity is read from the page's shadow
        // and not from the application's.
        PhotoViewActivity.launch(page, file.getPath());
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        Drawable image = ((ImageView) viewer.findViewById(2131297405)).getDrawable();
        // A null drawable means nothing was decoded into the view; the size printed is the
        // drawable's own size in px.
        System.out.println("photo: " + (image == null ? "nothing loaded"
                : image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + " px"));
    }
}
