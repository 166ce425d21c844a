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
 * Paged hotel list. Page 1 loads on create; each AutoLoadListener callback loads the next page and
 * appends its rows to list.
 */
public class HotelListActivity extends Activity{
    ListView listView;
    List<HotelListModel> list = new ArrayList<HotelListModel>();
    Myadapter adapter = new Myadapter();
    /**
     * page starts at 1, grows with each page asked for, goes back one when that request fails, and
     * is sent as pageNo.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list);
        listView = findViewById(R.id.hotel_list_listview);
        listView.setAdapter(adapter);
        //初始化AutoLoadListener,参数为回调函数
        listView.setOnScrollListener(new AutoLoadListener(callBack));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, which holds every row loaded so far in load
                // order.
                HotelListModel model = list.get(position);
                Intent intent = new Intent(HotelListActivity.this.getApplicationContext(),HotelDetailActivity.class);
                intent.putExtra("url",model.getUrl());
                intent.putExtra("title",model.getTitle());
                HotelListActivity.this.startActivity(intent);
            }
        });
        getData();
    }
    /**
     * The increment happens before the request, so the first callback asks for page 2. A failed
     * request takes page back, so the next scroll asks for the same page again.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            //在这里执行获取网络数据操作
            page ++;
            getData();
        }
    };

    private void getData(){
        String string = "http://web.wzta.gov.cn/api/tools/yp/hotel_list.jspx?pageNo="+page;
        OkHttpUtils.get().url(string).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty "list" adds nothing but still notifies the adapter. A parse error stops
                // the loop and keeps the rows added before it.
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0 ; i < jsonArray.length(); i++){
                        String string = jsonArray.getString(i);
                        Gson gson = new Gson();
                        HotelListModel model = gson.fromJson(string, HotelListModel.class);
                        list.add(model);
                    }
                    // The adapter is notified after every page, so the list view shows all rows
                    // loaded so far and keeps its scroll position.
                    adapter.notifyDataSetChanged();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void backHomeInfo(View view){
        finish();
    }

    private class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotelListModel model = list.get(position);
            View view = View.inflate(HotelListActivity.this.getApplicationContext(),R.layout.item_hotel_list,null);
            ImageView imageView = view.findViewById(R.id.item_hotel_list_image);
            // Title images of six characters or fewer are skipped, and the image view is left as
            // inflated.
            if (model.getTitleImg().length()>6){
                Glide.with(HotelListActivity.this.getApplicationContext()).load(model.getTitleImg()).into(imageView);
            }

            TextView textView1 = view.findViewById(R.id.item_hotel_list_hotel_name);
            textView1.setText(model.getTitle());
            TextView textView2 = view.findViewById(R.id.item_hotel_list_hotel_phone);
            // Phone and address come from the nested attr object of each list entry.
            textView2.setText(model.getAttr().getOrderPhone());
            TextView textView3 = view.findViewById(R.id.item_hotel_list_hotel_address);
            textView3.setText(model.getAttr().getAddr());
            return view;
        }
    }
}
