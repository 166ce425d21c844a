/*
 * Starts the local API server and launches MainActivity before every test, then drives its
 * controls through Robolectric. Each click is checked by taking the next started intent from
 * Stub.next and comparing its target class and its url and title extras. Fragment switches commit
 * later, so tab tests idle the main looper before reading main_container, and the banner test
 * advances the looper clock to move slides.
 */
package com.norlalio.leyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainActivity's two tabs and what each control on them opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A fresh activity for each test, built and set up in launch.
     */
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        Stub.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes one started intent, so calls must follow the clicks in the same order; an absent extra
     * is passed as null to match getStringExtra.
     */
    private static void assertOpens(Class<?> screen, String url, String title) {
        Intent intent = Stub.next();
        // If nothing was started, next returns null and this line throws NullPointerException
        // rather than failing an assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /**
     * Clicks a home grid cell by position with no view, which runs the item click listener as a
     * tap would.
     */
    private void clickGrid(int position) {
        ((AbsListView) activity.findViewById(R.id.home_gridView_type)).performItemClick(null, position, 0);
    }

    @Test
    public void tabsSwitchBetweenHomeAndTools() {
        // The first fragment comes from onCreate on a fresh start.
        assertTrue(shown() instanceof HomeFragment);
        activity.findViewById(R.id.main_tab_tools).performClick();
        // Needed because the fragment transaction commits later on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ToolsFragment);
        activity.findViewById(R.id.main_tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof HomeFragment);
    }

    /**
     * Returns whatever fragment sits in main_container at the moment.
     */
    private Object shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void bannerShowsTheSlidesAndOpensTheTappedOnesArticle() throws Exception {
        final Banner banner = activity.findViewById(R.id.home_banner);
        // Child 1 of the banner is its title view, showing the slide title, two spaces, then
        // position over total, e.g. 1/3.
        final TextView title = (TextView) banner.getChildAt(1);
        Stub.waitFor(() -> title.getText().toString().equals("温州欢迎您  1/3"));
        // Advancing the looper clock by 3000 ms is expected to move the autoplaying banner exactly
        // one slide, from 1/3 to 2/3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("楠溪江竹筏漂流  2/3", title.getText().toString());
        // Clicking the banner opens the slide on show, the second here, whose link key travels as
        // newsid.
        banner.performClick();
        Intent intent = Stub.next();
        assertEquals(TravelDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8000", intent.getStringExtra("newsid"));
    }

    @Test
    public void gridOpensPicturesVirtualTourVideosAndStrategy() {
        clickGrid(0);
        // The url extra stops at pageNo= with no number; the strategy grid test in ListsTest pages
        // the same kind of base.
        assertOpens(StretagyDetailActivity.class, "http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=1&pageNo=", "美图");
        clickGrid(1);
        // Virtual tour passes only a path, as the hotel rows do.
        assertOpens(HotelDetailActivity.class, "/vr/", "虚拟游");
        clickGrid(2);
        assertOpens(VideoListActivity.class, null, null);
        clickGrid(3);
        assertOpens(StretagyTravelActivity.class, null, null);
        // Cell 4 starts nothing, which shows as Stub.next returning null.
        clickGrid(4);
        assertNull(Stub.next());
    }

    @Test
    public void tilesAndButtonsOpenTheirScreens() {
        activity.findViewById(R.id.home_play_qnview).performClick();
        assertOpens(GotoTravelActivity.class, null, null);
        activity.findViewById(R.id.home_play_znview).performClick();
        assertOpens(HotelListActivity.class, null, null);
        activity.findViewById(R.id.home_play_lxview).performClick();
        assertOpens(StretagyDetailActivity.class, "http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=3&pageNo=", "推荐路线");
        activity.findViewById(R.id.home_play_zxview).performClick();
        assertOpens(TravelNewsActivity.class, null, null);
        activity.findViewById(R.id.home_set_buttom).performClick();
        assertOpens(SettingActivity.class, null, null);
        activity.findViewById(R.id.home_search_buttom).performClick();
        assertOpens(SearchActivity.class, null, null);
    }

    @Test
    public void toolsTabOpensLookupsYellowPagesHotlineAndWeChat() {
        activity.findViewById(R.id.main_tab_tools).performClick();
        // The idle lets the tools fragment commit, so its list exists before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView list = activity.findViewById(R.id.tool_listview);
        list.performItemClick(null, 0, 0);
        assertOpens(HotelDetailActivity.class, "/bus/", "公交查询");
        list.performItemClick(null, 1, 0);
        assertOpens(HotelDetailActivity.class, "/coach/", "长途查询");
        list.performItemClick(null, 2, 0);
        assertOpens(HotelListActivity.class, null, null);
        list.performItemClick(null, 3, 0);
        // The hotline row starts a dial intent rather than a screen, so only its action and number
        // are checked.
        Intent dial = Stub.next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:12301"), dial.getData());
        list.performItemClick(null, 4, 0);
        assertOpens(WeChatActivity.class, null, null);
    }
}
