/*
 * Checks the generated data-binding mapper. Inflating through a binding class or through
 * DataBindingUtil must yield the generated implementation, with its views bound and the binding
 * findable from the root. The mapper must turn layout tags into layout IDs and refuse views whose
 * tag does not fit the requested layout. Robolectric supplies a plain activity so that real views
 * can be inflated.
 */
package com.mivilia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mivilia.DataBinderMapperImpl;
import com.mivilia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void inflatingALayoutGivesItsBindingWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // The FrameLayout only supplies layout parameters; passing false keeps the root detached
        // from it.
        ChooseBaomingPlayerItem2Binding item = ChooseBaomingPlayerItem2Binding.inflate(inflater, new FrameLayout(activity), false);
        // The abstract binding type comes back as its generated Impl subclass.
        assertTrue(item instanceof ChooseBaomingPlayerItem2BindingImpl);
        assertSame(item.getRoot(), item.tvChoosePlayerName.getParent());
        assertNotNull(item.qinghsaoqiuyuan);
        assertNotNull(item.vLine);
        // the root's layout tag is consumed by the binding, and the view finds its binding again
        assertNull(item.getRoot().getTag());
        assertSame(item, DataBindingUtil.getBinding(item.getRoot()));

        // and DataBindingUtil finds the binding through the generated mapper as well
        LySelectGridBinding grid = DataBindingUtil.inflate(inflater, R.layout.ly_select_grid, null, false);
        assertNotNull(grid.tvText);
    }

    @Test
    public void tagsAndViewsThatDoNotMatchALayoutAreRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Tags take the form layout/<name>_0 and are matched whole. So hn_edit_price2, which lacks
        // the underscore, maps to 0, meaning no layout.
        assertEquals(R.layout.hn_edit_price_2, mapper.getLayoutId("layout/hn_edit_price_2_0"));
        assertEquals(R.layout.hn_edit_img0, mapper.getLayoutId("layout/hn_edit_img0_0"));
        assertEquals(0, mapper.getLayoutId("layout/hn_edit_price2_0"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout untagged = new FrameLayout(activity);
        // For R.layout.timepicker the mapper returns null, even though the view has no tag.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.timepicker));
        try {
            // For a layout that does have a binding, a view with no tag makes the mapper throw.
            mapper.getDataBinder(null, untagged, R.layout.ly_select_grid);
            fail("a view without a tag was bound");
        } catch (RuntimeException expected) {
        }
        // A tag naming another layout's variant is refused with IllegalArgumentException, even
        // though it begins with the requested layout's name.
        untagged.setTag("layout/ly_select_grid_view_0");
        try {
            mapper.getDataBinder(null, untagged, R.layout.ly_select_grid);
            fail("the tag of another layout was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
