/*
 * Checks every field of the two xml id classes against the packaged resources. Each id must
 * resolve to an entry with the same name, and that XML's root element must be the tag ROOT_TAGS
 * gives for it.
 */
package com.to;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XmlResourcesTest {

    private static final Map<String, String> ROOT_TAGS = Map.of(
            "anythink_file_paths", "paths",
            "gdt_file_path", "paths",
            "ksad_file_paths", "paths",
            "network_security_config", "network-security-config",
            "safe_wallpaper", "wallpaper",
            "to_withdraw_widget_info", "appwidget-provider");

    @Test
    public void everyXmlIdNamesAPackagedXmlResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> ids : new Class<?>[]{com.to.tosdk.R$xml.class, com.to.external.R$xml.class}) {
            Field[] fields = ids.getFields();
            // Equal counts, together with every field name being found in ROOT_TAGS below, mean
            // each class has exactly the six listed resources.
            assertEquals(ROOT_TAGS.size(), fields.length);
            for (Field field : fields) {
                // The fields are static ints, so no instance is needed to read them.
                int id = field.getInt(null);
                assertEquals(field.getName(), res.getResourceEntryName(id));
                XmlResourceParser parser = res.getXml(id);
                // Skips the start of the document and anything else before the first element, so
                // the parser then sits on the root tag.
                while (parser.next() != XmlResourceParser.START_TAG) {
                }
                // The field name is the failure message, so a failing assertion names the
                // resource.
                assertEquals(field.getName(), ROOT_TAGS.get(field.getName()), parser.getName());
            }
        }
    }
}
