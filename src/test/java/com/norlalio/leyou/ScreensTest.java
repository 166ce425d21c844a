/*
 * Checks the strategy menu rows, the three settings rows and the back button on every screen. The
 * menu test walks a table of expected target, extra key, extra value and title by row position.
 * The settings test clicks rows by their place in the layout, and the back test finds a button by
 * its label in each screen's view tree and requires the activity to be finishing afterwards.
 */
package com.norlalio.leyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The strategy menu, the settings rows and every screen's back button.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Common start of the strategy list addresses, completed with a type number and pageNo=.
     */
    private static final String FS = "http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=";

    @Test
    public void strategyMenuOpensWhatEachRowNames() {
        StretagyTravelActivity activity = Robolectric.buildActivity(StretagyTravelActivity.class).setup().get();
        AbsListView list = activity.findViewById(R.id.strategy_travel_listview);
        // Each row gives the target's simple class name, the extra key to read, its expected value
        // and the expected title; null means the extra is absent.
        String[][] expected = {
                {"TravelDetailActivity", "newsid", "101470", "温城概况"},
                {"HotelListActivity", "url", null, null},
                {"StretagyDetailActivity", "url", FS + "5&pageNo=", "美食"},
                {"TravelDetailActivity", "newsid", "101470", "交通说明"},
                {"StretagyDetailActivity", "url", FS + "2&pageNo=", "购物"},
                {"StretagyDetailActivity", "url", "http://web.wzta.gov.cn/api/content/list.jspx?channelIds=171&page=", "不可错误"},
                {"StretagyDetailActivity", "url", "http://web.wzta.gov.cn/api/raiders/humane_watch.jspx?type=1&pageNo=", "人文"}};
        // The table index is the row position that is clicked.
        for (int i = 0; i < expected.length; i++) {
            list.performItemClick(null, i, 0);
            Intent intent = Stub.next();
            // Simple names get the package prefix so they match the component's full class name.
            assertEquals("com.norlalio.leyou." + expected[i][0], intent.getComponent().getClassName());
            assertEquals(expected[i][2], intent.getStringExtra(expected[i][1]));
            assertEquals(expected[i][3], intent.getStringExtra("title"));
        }
    }

    @Test
    public void settingsRowsOpenLoginRegisterAndChangePassword() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // android.R.id.content holds the inflated layout as its only child, and that child's
        // children are the rows.
        ViewGroup rows = activity.findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, UpDatePasswordActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Child 0 is skipped, so the rows start at index 1; performClick returns true only
            // when a click listener ran.
            assertTrue(rows.getChildAt(i + 1).performClick());
            assertEquals(screens[i].getName(), Stub.next().getComponent().getClassName());
        }
    }

    @Test
    public void everyBackButtonClosesItsScreen() throws Exception {
        // Screens that fetch on create need the server running.
        Stub.start();
        List<Class<? extends Activity>> screens = Arrays.asList(SearchActivity.class, SettingActivity.class,
                LoginActivity.class, RegisterActivity.class, UpDatePasswordActivity.class, GotoTravelActivity.class,
                HotelListActivity.class, HotelDetailActivity.class, TravelNewsActivity.class, TravelDetailActivity.class,
                StretagyTravelActivity.class, StretagyDetailActivity.class, VideoListActivity.class, WeChatActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Every screen gets the same url extra, so any screen that pages a URL has one to use.
            Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("url", FS + "1&pageNo="))
                    .setup().get();
            back(activity.getWindow().getDecorView()).performClick();
            // isFinishing becomes true after finish, so this shows that the button's handler
            // closed the screen.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    /**
     * Depth-first search for the first Button labelled 返回; it returns null when none exists, which
     * makes the caller fail with a NullPointerException.
     */
    private static View back(View view) {
        if (view instanceof Button && ((Button) view).getText().toString().equals("返回")) {
            return view;
        }
        // The instanceof check in the loop condition keeps leaf views from being cast to
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = back(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
