/*
 * Shows scenic spots page by page. onCreate wires the list to the adapter and to AutoLoadListener,
 * then fetches page 1. Each fetch decodes the JSON list array row by row with Gson, appends the
 * rows to the shared list field and refreshes the adapter, which reads that same list. The scroll
 * callback raises page before fetching, and a failed request lowers it again. Tapping a row opens
 * HotelDetailActivity with that row's url and title.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
 * Paged list of scenic spots (去哪玩), laid out like the hotel list. A tap opens the spot's page.
 */
public class GotoTravelActivity extends Activity {
    ListView listView;
    List<GotoTravelListModel> list = new ArrayList<GotoTravelListModel>();
    Myadapter adapter = new Myadapter();
    /**
     * Number of the page last requested; it starts at 1, so page 2 is the first one that scrolling
     * asks for.
     */
    private int page=1;
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            // Raised before getData so the URL built there names the next page, e.g. 1 becomes 2.
            page ++;
            getData();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the hotel list layout, so the row and list view ids are the hotel ones.
        setContentView(R.layout.activity_hotel_list);
        listView = findViewById(R.id.hotel_list_listview);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AutoLoadListener(callBack));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, because the adapter shows list in order and no
                // header rows are added.
                GotoTravelListModel model = list.get(position);
                Intent intent = new Intent(getApplicationContext(),HotelDetailActivity.class);
                // The row's url goes over unchanged under the key url, with its title under title.
                intent.putExtra("url",model.getUrl());
                intent.putExtra("title",model.getTitle());
                startActivity(intent);
            }
        });
        // The first fetch uses the page value 1 from the field initializer.
        getData();
    }

    private void getData(){
        // page is appended as pageNo, so the request names whatever page the field holds when
        // getData runs.
        String string = "http://web.wzta.gov.cn/api/tools/yp/scenic_list.jspx?pageNo="+page;
        OkHttpUtils.get().url(string).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment made by the scroll callback, so the next stop at the end
                // asks for the same page again.
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                try{
                    // Rows come from the array under the key list; a missing key or a body that is
                    // not JSON throws JSONException.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("list");
                    for (int i = 0 ; i < jsonArray.length(); i++){
                        // Each element is turned back into a string for Gson and appended in
                        // server order, so earlier pages stay above later ones.
                        list.add(new Gson().fromJson(jsonArray.getString(i), GotoTravelListModel.class));
                    }
                    // One refresh after the whole page is added, so the list redraws once per
                    // page.
                    adapter.notifyDataSetChanged();
                }catch (JSONException e){
                    // Parse failures are only printed; page is not lowered here, unlike in
                    // onError.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes a View so it can serve as a layout click handler; it only finishes the activity.
     */
    public void backHomeInfo(View view){
        finish();
    }

    /**
     * Adapter over the outer list field, so its count and rows follow that list, and
     * notifyDataSetChanged after appending is all it takes to show new rows.
     */
    private class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0; the click handler reads list itself
            // instead of using either.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GotoTravelListModel model = list.get(position);
            // Inflates a new row on every call and ignores convertView, so each shown row gets its
            // own views.
            View view = View.inflate(getApplicationContext(),R.layout.item_hotel_list,null);
            ImageView imageView = view.findViewById(R.id.item_hotel_list_image);
            // Glide loads the titleImg address into the row image.
            Glide.with(getApplicationContext()).load(model.getTitleImg()).into(imageView);
            TextView textView1 = view.findViewById(R.id.item_hotel_list_hotel_name);
            textView1.setText(model.getTitle());
            TextView textView2 = view.findViewById(R.id.item_hotel_list_hotel_phone);
            // Phone and address come from the nested attr object that Gson decoded with the row.
            textView2.setText(model.getAttr().getCmplPhone());
            TextView textView3 = view.findViewById(R.id.item_hotel_list_hotel_address);
            textView3.setText(model.getAttr().getAddr());
            return view;
        }
    }
}
