/*
 * Robolectric checks on the app's layouts, strings and the data binding built on them. The first
 * test inflates a layout plainly, checks the tags on its views, and resolves a formatted string
 * and a plural. The second inflates through DataBindingUtil and checks that a bound view model
 * drives both the label and an icon inside an included layout. It also checks that the generated
 * mapper rejects a view inflated from a different layout. The third walks every layout file on
 * disk and checks that each root carries the tag the mappers require.
 */
package com.jalvevel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.databinding.ExpandableBinding;
import app.databinding.IconVisibilityBinding;
import overview.drivers.ExpandableDriversGroupViewModel;

import java.io.File;
import java.util.Collections;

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
        // Views are found by their "binding_<n>" tags and checked only by widget type; no view in
        // this layout carries binding_4.
        assertTrue(root.findViewWithTag("binding_1") instanceof ImageView);
        assertTrue(root.findViewWithTag("binding_3") instanceof TextView);
        assertNull(root.findViewWithTag("binding_4"));
        assertEquals("Set as priority by Ana", context.getString(R.string.driver_set_priority_by, "Ana"));
        // The count 3 picks the plural form, and the separate "3" argument is what gets formatted
        // into it.
        assertEquals("3 lessons", context.getResources().getQuantityString(R.plurals.improve_resource_info_num_lessons, 3, "3"));
    }

    @Test
    public void bindingsInflateThroughTheMappersAndBindTheirIncludedLayouts() {
        ObservableBoolean expanded = new ObservableBoolean(false);
        ExpandableDriversGroupViewModel group = new ExpandableDriversGroupViewModel(new ObservableInt(R.string.toolbar_title_overview),
                expanded, Collections.emptyList(), null, null, null, null, 0);
        ExpandableBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.overview_subdriver_expandable_header, null, false);
        binding.setVariable(13, group);
        // executePendingBindings applies the bindings right away instead of on the next frame, so
        // the views can be read straight after.
        binding.executePendingBindings();
        View icon = ((IconVisibilityBinding) binding.expandButton).icon;
        assertEquals(context.getString(R.string.toolbar_title_overview), binding.label.getText().toString());
        // expanded is false at first, so the included layout's icon is GONE. Setting expanded to
        // true and rebinding shows the icon, which proves that the observable reaches into the
        // included binding.
        assertEquals(View.GONE, icon.getVisibility());
        expanded.set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertFalse(binding.hasPendingBindings());

        View wrong = LayoutInflater.from(context).inflate(R.layout.acknowledgement_count_item_view, null);
        // This root was inflated from acknowledgement_count_item_view, so its tag does not match
        // the layout id passed in, and the mapper throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new com.jalvevel.manager.ui.DataBinderMapperImpl()
                .getDataBinder(null, wrong, R.layout.overview_subdriver_expandable_header));
    }

    @Test
    public void everyLayoutRootCarriesItsDataBindingTag() throws Exception {
        // The mappers reject a root whose tag is not "layout/<name>_0".
        String[] files = new File("src/main/res/layout").list();
        // The path is relative to the working directory, so the test must run from the module
        // root. Otherwise list() returns null and the loop fails with a NullPointerException.
        for (String file : files) {
            String name = file.replace(".xml", "");
            XmlResourceParser parser = context.getResources().getLayout(
                    context.getResources().getIdentifier(name, "layout", context.getPackageName()));
            // Skips the document start and any other events up to the first start tag, which is
            // the layout's root element.
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            // The layout name is the assertion message, so a failure names the offending file.
            assertEquals(name, "layout/" + name + "_0",
                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"));
        }
        // Pins the number of layout files at 151, so adding or removing a layout fails here until
        // the number is changed.
        assertEquals(151, files.length);
    }
}
