/*
 * Robolectric tests that sign in a doctor by phone number, build the PingJiaController screen and
 * wait with idleUntil for its asynchronous loading before asserting what it shows. One doctor has
 * reviews, tags and a speciality text, and the other has none, so that doctor gets the empty
 * placeholders instead of the list. Each test runs between TestSupport.start and TestSupport.stop.
 */
package com.belvabex.doctor.controller.money;

import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.pingjia.PingJiaController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingJiaControllerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    @Test
    public void showsHeaderCountsTagsAndReviewsWithStars() throws Exception {
        TestSupport.signIn("13800000003");
        PingJiaController a = Robolectric.buildActivity(PingJiaController.class).setup().get();
        ListView reviews = a.findViewById(R.id.controller_pingjia_pj);
        GridView tags = a.findViewById(R.id.controller_pingjia_yx);
        // Each condition is filled by a separate load, so asserting before all of them hold would
        // race: both adapters set, the service and speciality texts non-empty and the avatar
        // decoded into a drawable.
        TestSupport.idleUntil(() -> reviews.getAdapter() != null && tags.getAdapter() != null
                && !text(a, R.id.controller_pingjia_fuwu).isEmpty() && !text(a, R.id.controller_pingjia_sc).isEmpty()
                && ((ImageView) a.findViewById(R.id.controller_pingjia_user_img)).getDrawable() != null);
        TestSupport.screenshot(a, "money-pingjia");
        assertTrue(text(a, R.id.controller_pingjia_name).startsWith("李华"));
        assertEquals("4分", text(a, R.id.controller_pingjia_x1_num));
        assertEquals(4, tags.getAdapter().getCount());
        assertEquals("态度好(2)", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("擅长：针灸、中药调理、", text(a, R.id.controller_pingjia_sc));
        assertEquals(3, reviews.getAdapter().getCount());
        View newest = reviews.getChildAt(0);
        assertEquals("等候时间有点长", TestSupport.text(newest, R.id.item_pingjia_massage));
        // The star views carry the rating: the newest review shows item_pj_x3 but hides
        // item_pj_x4, while the next review shows item_pj_x4, so the two reviews have different
        // star counts.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.item_pj_x3).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.item_pj_x4).getVisibility());
        assertEquals(View.VISIBLE, reviews.getChildAt(1).findViewById(R.id.item_pj_x4).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.controller_pingjia_pl_null).getVisibility());
    }

    @Test
    public void doctorWithoutReviewsSeesTheEmptyTexts() {
        TestSupport.signIn("13800000002");
        PingJiaController a = Robolectric.buildActivity(PingJiaController.class).setup().get();
        // With nothing to list, the two placeholders turning visible is the only sign that loading
        // has finished.
        TestSupport.idleUntil(() -> a.findViewById(R.id.controller_pingjia_pl_null).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.controller_pingjia_yx_null).getVisibility() == View.VISIBLE);
        assertEquals("0分", text(a, R.id.controller_pingjia_x1_num));
        // The empty review list is hidden rather than shown with zero rows.
        assertEquals(View.GONE, a.findViewById(R.id.controller_pingjia_pj).getVisibility());
    }
}
