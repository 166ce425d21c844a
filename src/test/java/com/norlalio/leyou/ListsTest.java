/*
 * Exercises each list screen against the local API server, which is started before every test. The
 * helpers launch a screen, wait by running the main looper until the list holds an expected row
 * count, and read a row's text by asking the adapter for a fresh view. Paging is driven by
 * Stub.scrollToEnd, which lays the list out at its last row and sends an idle scroll event, so a
 * list of 10 rows grows to 12 when page 2 arrives. Taps are checked through the intent they start,
 * and detail screens are launched from that same intent.
 */
package com.norlalio.leyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v7.widget.SearchView;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The paged lists and detail screens, each against the stand-in web API: rows shown, the next page
 * loaded on scrolling to the end, and the screen a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Before
    public void startStub() throws Exception {
        Stub.start();
    }

    /**
     * Runs the activity through create, start and resume with the given intent, so its extras
     * reach onCreate.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Waits for exactly count rows and fails after the Stub.waitFor timeout, so a list that
     * overshoots the count also fails.
     */
    private static AbsListView loaded(Activity activity, int id, final int count) throws Exception {
        final AbsListView list = activity.findViewById(id);
        Stub.waitFor(() -> list.getCount() == count);
        return list;
    }

    /**
     * Calls getView with no convertView, so the row is inflated fresh and does not depend on what
     * the list is drawing.
     */
    private static String text(AbsListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void searchLoadsPagesOfTheSubmittedKeywordAndOpensTheArticle() throws Exception {
        SearchActivity activity = launch(SearchActivity.class);
        ((SearchView) activity.findViewById(R.id.search_searchview)).setQuery("美图", true);
        // Submitting with true runs the search; the first page holds 10 results.
        AbsListView list = loaded(activity, R.id.search_listview, 10);
        assertEquals("美图·江心屿", text(list, 0, R.id.search_info_title));
        // Reaching the end asks for page 2, which adds 2 rows, for 12 in total.
        Stub.scrollToEnd(list);
        loaded(activity, R.id.search_listview, 12);
        // Confirms setSelection really scrolled, so the load was triggered by reaching the end
        // through a real layout.
        assertTrue(list.getFirstVisiblePosition() > 0);
        // Row 11, the last on page 2, carries id 2011 as newsid.
        list.performItemClick(null, 11, 0);
        Intent intent = Stub.next();
        assertEquals(TravelDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2011", intent.getStringExtra("newsid"));
    }

    @Test
    public void aNewKeywordReplacesTheResultsAndIsEncodedWhole() throws Exception {
        SearchActivity activity = launch(SearchActivity.class);
        SearchView searchView = activity.findViewById(R.id.search_searchview);
        searchView.setQuery("美图", true);
        AbsListView list = loaded(activity, R.id.search_listview, 10);
        // A one-element array lets the anonymous observer count while the local variable stays
        // effectively final.
        final int[] changes = new int[1];
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Unencoded, "#" would cut the query to "鱼丸" and find 温州鱼丸.
        searchView.setQuery("鱼丸#", true);
        // The first change clears the old results, the second is the answer.
        Stub.waitFor(() -> changes[0] == 2);
        // Zero rows after the second change shows that the whole keyword, # included, was sent and
        // matched nothing.
        assertEquals(0, list.getCount());
    }

    @Test
    public void hotelListPagesAndOpensTheHotelPage() throws Exception {
        HotelListActivity activity = launch(HotelListActivity.class);
        // The first row's name, phone and address sit under the row ids from item_hotel_list.
        AbsListView list = loaded(activity, R.id.hotel_list_listview, 10);
        assertEquals("江心屿酒店", text(list, 0, R.id.item_hotel_list_hotel_name));
        assertEquals("0577-88000001", text(list, 0, R.id.item_hotel_list_hotel_phone));
        assertEquals("温州市江心屿路1号", text(list, 0, R.id.item_hotel_list_hotel_address));
        Stub.scrollToEnd(list);
        loaded(activity, R.id.hotel_list_listview, 12);
        assertTrue(list.getFirstVisiblePosition() > 0);
        list.performItemClick(null, 11, 0);
        // The started intent goes straight into a new HotelDetailActivity, so the detail screen
        // runs with the extras the list really sent.
        HotelDetailActivity detail = launch(HotelDetailActivity.class, Stub.next());
        assertEquals("洞头酒店", ((TextView) detail.findViewById(R.id.hotel_detail_title)).getText().toString());
        // The web view must have loaded the full page address built from row 11's path.
        assertEquals("http://wap.wzta.gov.cn/hotel/12.html",
                shadowOf((WebView) detail.findViewById(R.id.hotel_detail_webview)).getLastLoadedUrl());
    }

    @Test
    public void scrollLoadsOnlyWhenStoppedWithTheLastItemShown() throws Exception {
        // The listener is driven by hand here, separately from the one the activity installed.
        AbsListView list = loaded(launch(HotelListActivity.class), R.id.hotel_list_listview, 10);
        final int[] calls = new int[1];
        AutoLoadListener listener = new AutoLoadListener(() -> calls[0]++);
        // Idle at the top of 10 rows does nothing, because the last row is not visible.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, calls[0]);
        // scrollToEnd also notifies the activity's own listener, which starts a page load, but
        // only the local counter is checked.
        Stub.scrollToEnd(list);
        // At the end but still flinging gives no call, because both conditions are required.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        assertEquals(0, calls[0]);
        // Idle with the last row visible gives exactly one call.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, calls[0]);
    }

    @Test
    public void spotListShowsContactAndOpensTheSpotPage() throws Exception {
        // The spot list uses the hotel list's view ids and holds 3 rows.
        AbsListView list = loaded(launch(GotoTravelActivity.class), R.id.hotel_list_listview, 3);
        assertEquals("0577-66000002", text(list, 1, R.id.item_hotel_list_hotel_phone));
        assertEquals("温州市楠溪江", text(list, 1, R.id.item_hotel_list_hotel_address));
        list.performItemClick(null, 1, 0);
        Intent intent = Stub.next();
        assertEquals(HotelDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The url extra is the row's path exactly as sent, not a full address.
        assertEquals("/scenic/2.html", intent.getStringExtra("url"));
        assertEquals("楠溪江", intent.getStringExtra("title"));
    }

    @Test
    public void newsListPagesAndOpensTheArticle() throws Exception {
        TravelNewsActivity activity = launch(TravelNewsActivity.class);
        AbsListView list = loaded(activity, R.id.travel_news_listview, 10);
        assertEquals("旅游资讯第1期", text(list, 0, R.id.item_travel_news_title));
        assertEquals("本期介绍江心屿的最新活动。", text(list, 0, R.id.item_travel_news_detail));
        // The release date text is shown exactly as the API sends it.
        assertEquals("2026-11-01", text(list, 0, R.id.travel_news_time));
        Stub.scrollToEnd(list);
        loaded(activity, R.id.travel_news_listview, 12);
        assertTrue(list.getFirstVisiblePosition() > 0);
        // Row 10 is the first row of page 2.
        list.performItemClick(null, 10, 0);
        Intent intent = Stub.next();
        assertEquals(TravelDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7010", intent.getStringExtra("newsid"));
        assertEquals("旅游资讯第11期", intent.getStringExtra("title"));
    }

    @Test
    public void travelDetailShowsTheArticleTitleAndText() throws Exception {
        // Only newsid and a title are passed; the header must end up showing the fetched article's
        // title, not the passed one.
        TravelDetailActivity activity = launch(TravelDetailActivity.class,
                new Intent().putExtra("newsid", "101470").putExtra("title", "美食"));
        final TextView title = activity.findViewById(R.id.travel_detail_title);
        // Waits until the fetched title has replaced the one from the intent.
        Stub.waitFor(() -> title.getText().toString().equals("温城概况"));
        // The article body is loaded as HTML through loadDataWithBaseURL, which the shadow
        // records.
        String html = shadowOf((WebView) activity.findViewById(R.id.travel_detail_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>温城概况</h2>"));
    }

    @Test
    public void strategyGridPagesItsUrlAndOpensTheArticle() throws Exception {
        StretagyDetailActivity activity = launch(StretagyDetailActivity.class, new Intent()
                .putExtra("url", "http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=1&pageNo=").putExtra("title", "美图"));
        // The title extra is shown as is, before any fetch completes.
        assertEquals("美图", ((TextView) activity.findViewById(R.id.stretagy_detail_title)).getText().toString());
        AbsListView grid = loaded(activity, R.id.stretagy_detail_gridview, 10);
        assertEquals("美图·楠溪江", text(grid, 1, R.id.stetragy_detail_textview));
        Stub.scrollToEnd(grid);
        // The grid pages its base address just as the lists do, growing from 10 to 12 cells.
        loaded(activity, R.id.stretagy_detail_gridview, 12);
        // Cell 10, the first on page 2, opens its item under newsid.
        grid.performItemClick(null, 10, 0);
        Intent intent = Stub.next();
        assertEquals(TravelDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2010", intent.getStringExtra("newsid"));
    }

    @Test
    public void videoListPlaysTheTappedVideoFullScreen() throws Exception {
        // The video list reuses the strategy grid's view ids and holds 3 entries.
        AbsListView grid = loaded(launch(VideoListActivity.class), R.id.stretagy_detail_gridview, 3);
        assertEquals("楠溪江宣传片", text(grid, 1, R.id.stetragy_detail_textview));
        grid.performItemClick(null, 1, 0);
        Intent intent = Stub.next();
        // The entry's url is passed under the key video_path.
        assertEquals("http://web.wzta.gov.cn/video/1.mp4", intent.getStringExtra("video_path"));
        // Kept as a controller so the player's lifecycle can be ended below.
        ActivityController<VideoViewActivity> player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
        // The player screen opens straight in full screen mode.
        assertEquals(Jzvd.SCREEN_FULLSCREEN, ((Jzvd) player.get().findViewById(R.id.video_view)).screen);
        // Pausing, stopping and destroying must release the player, leaving no current Jzvd
        // instance to leak into later tests.
        player.pause().stop().destroy();
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
