/*
 * Shows a grid of entries, each an image and a title, loaded page by page from a base URL given in
 * the starting Intent, with the header text also taken from the Intent. Paging works as in
 * SearchActivity: the scroll callback increments page and calls getData, and a failed request
 * decrements it again. Each response appends to list, then installs a fresh adapter and moves the
 * selection to where the new page begins. Tapping an entry passes its id and title to
 * TravelDetailActivity.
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

public class StretagyDetailActivity extends Activity {
    private GridView gridView;
    private int page = 1;
    List<StretagyDetailModel> list = new ArrayList<>();
    /**
     * Each scroll load asks for the next page and appends its entries after those already in list.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            page++;
            getData();
        }
    };
    TextView textView;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stretagy_detail);
        gridView = findViewById(R.id.stretagy_detail_gridview);
        gridView.setOnScrollListener(new AutoLoadListener(callBack));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                StretagyDetailModel model = list.get(i);
                Intent in = new Intent(getApplicationContext(),TravelDetailActivity.class);
                in.putExtra("newsid",model.getId());
                in.putExtra("title",model.getTitle());
                startActivity(in);
            }
        });
        textView = findViewById(R.id.stretagy_detail_title);
        String titleStr = getIntent().getStringExtra("title");
        textView.setText(titleStr);
        // url must be set before the first getData, because every request is built from it.
        // Callers such as StretagyTravelActivity pass a URL ending in its page parameter.
        url = getIntent().getStringExtra("url");
        getData();
    }
    private void getData() {
        // A base URL ending "pageNo=" with page 3 yields "...pageNo=3". A null url would yield
        // "null3".
        String urlStr = url+page;
        OkHttpUtils.get().url(urlStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Restores the page number so the next scroll load retries the same page.
                page--;
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray listArray  = obj.getJSONArray("list");
                    for (int i=0;i<listArray.length();i++){
                        String str = listArray.getString(i);
                        Gson gson = new Gson();
                        StretagyDetailModel model = gson.fromJson(str,StretagyDetailModel.class);
                        list.add(model);
                    }
                    // Setting a new adapter redraws the grid from its start, which is why the
                    // selection is moved afterwards.
                    gridView.setAdapter(new Myadapter());
                    //设置选中的item项焦点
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
            StretagyDetailModel model = list.get(i);
            // Glide fetches titleImg asynchronously and fills the image view when the image
            // arrives. The row is a new inflation on every call.
            View view1 = View.inflate(getApplicationContext(),R.layout.item_stratrgy_detail,null);
            ImageView imageView = view1.findViewById(R.id.stetragy_detail_image);
            Glide.with(getApplicationContext()).load(model.getTitleImg()).into(imageView);
            TextView textView = view1.findViewById(R.id.stetragy_detail_textview);
            textView.setText(model.getTitle());
            return view1;
        }
    }

}
