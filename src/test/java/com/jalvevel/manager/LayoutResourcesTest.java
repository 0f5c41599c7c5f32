package com.jalvevel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LayoutResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesTaggedLayoutAndResolvesStrings() {
        View root = LayoutInflater.from(context).inflate(R.layout.acknowledgement_count_item_view, null);

        assertEquals("layout/acknowledgement_count_item_view_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof ImageView);
        assertTrue(root.findViewWithTag("binding_3") instanceof TextView);
        assertNull(root.findViewWithTag("binding_4"));
        assertEquals("Set as priority by Ana", context.getString(R.string.driver_set_priority_by, "Ana"));
        assertEquals("3 lessons", context.getResources().getQuantityString(R.plurals.improve_resource_info_num_lessons, 3, "3"));
    }

    @Test
    public void everyLayoutRootCarriesItsDataBindingTag() throws Exception {
        // The mappers reject a root whose tag is not "layout/<name>_0".
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            XmlResourceParser parser = context.getResources().getLayout(
                    context.getResources().getIdentifier(name, "layout", context.getPackageName()));
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            assertEquals(name, "layout/" + name + "_0",
                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"));
        }
        assertEquals(151, files.length);
    }
}
