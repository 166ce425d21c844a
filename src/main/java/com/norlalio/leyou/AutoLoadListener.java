/*
 * Turns a list's scroll events into a load-more signal: when the list comes to rest with its final
 * row visible, the stored callback runs once for that stop.
 */
package com.norlalio.leyou;

import android.widget.AbsListView;

/**
 * Scroll listener for paged lists: when scrolling stops with the last item visible, it calls the
 * callback once, which loads the next page.
 */
public class AutoLoadListener implements AbsListView.OnScrollListener {
    private AutoLoadCallBack mCallback;

    public AutoLoadListener(AutoLoadCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //滚动停止且最后一项可见时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            // The check repeats on every idle stop, so stopping at the end again calls the
            // callback again; on an empty list the last visible position is -1, which equals count
            // minus 1, so it fires there too.
            mCallback.execute();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface AutoLoadCallBack {
        void execute();
    }
}
