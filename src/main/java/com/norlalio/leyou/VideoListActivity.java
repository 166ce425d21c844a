/*
 * Uses the same page counter and auto-load callback pattern as the news list. onCreate fetches
 * page 1, and the AutoLoadListener callback increments page and fetches again, while onError rolls
 * the counter back. Each reply appends its videos to list, installs a fresh adapter and scrolls to
 * the start of the new page. The screen reuses the strategy detail layout and grid and changes the
 * title in code.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of videos, loaded like the strategy grid. A tap plays the video full screen.
 */
public class VideoListActivity extends Activity {
    private GridView gridView;
    private int page = 1;
    /**
     * Holds every page loaded so far, and the grid position of a tap is used directly as an index
     * into it.
     */
    List<VideoListModel> list = new ArrayList<>();
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            // Advanced before fetching so the request names the next page. onError restores it.
            page++;
            getData();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Borrows the strategy detail layout, so the ids below and the title text set afterwards
        // refer to that layout.
        setContentView(R.layout.activity_stretagy_detail);
        gridView = findViewById(R.id.stretagy_detail_gridview);
        gridView.setOnScrollListener(new AutoLoadListener(callBack));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent in = new Intent(getApplicationContext(),VideoViewActivity.class);
                // Passes only the video URL, which VideoViewActivity reads back under the same
                // "video_path" key.
                in.putExtra("video_path",list.get(i).getUrl());
                startActivity(in);
            }
        });
        ((TextView)findViewById(R.id.stretagy_detail_title)).setText("视频");
        getData();
    }
    private void getData() {
        String urlStr = "http://web.wzta.gov.cn/api/raiders/video/list.jspx?pageNo="+page;
        OkHttpUtils.get().url(urlStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Because page returns to its previous value, the failed page is retried on the
                // next scroll trigger.
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray listArray = new JSONObject(response).getJSONArray("list");
                    for (int i=0;i<listArray.length();i++){
                        list.add(new Gson().fromJson(listArray.getString(i),VideoListModel.class));
                    }
                    // A new adapter for each reply redraws the grid from the top, so the selection
                    // has to be set again on the next line.
                    gridView.setAdapter(new Myadapter());
                    // Assumes ten items per page. After page 3 loads, position (3-1)*10 = 20 is
                    // shown, which is the first item of that page. On page 1 the position is 0.
                    gridView.setSelection((page-1)*10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void backHomeInfo(View view) {
        finish();
    }

    private class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            VideoListModel model = list.get(i);
            View view1 = View.inflate(getApplicationContext(),R.layout.item_stratrgy_detail,null);
            ImageView imageView = view1.findViewById(R.id.stetragy_detail_image);
            // Unlike the news list, the cover is always requested, with no length check.
            Glide.with(getApplicationContext()).load(model.getTitleImg()).into(imageView);
            TextView textView = view1.findViewById(R.id.stetragy_detail_textview);
            textView.setText(model.getTitle());
            return view1;
        }
    }
}
