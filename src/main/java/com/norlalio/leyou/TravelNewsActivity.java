/*
 * Lists news items page by page and opens a tapped item in TravelDetailActivity. The page counter,
 * the shared list and the single adapter work together. onCreate fetches page 1, and scrolling
 * near the end triggers the AutoLoadListener callback, which increments page and fetches again.
 * Each reply appends its items to list and then notifies the adapter. Requests are asynchronous,
 * so list only grows and items appear in the order replies arrive.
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

public class TravelNewsActivity extends Activity {
  /**
   * Number of the last page requested. It starts at 1 and is rolled back when a request fails.
   */
  private int page = 1;
  /**
   * Grows by one response page at a time, and both the adapter and the click handler index into
   * it.
   */
  private List<TravelNewsModel>list = new ArrayList<>();
  private ListView listView;
  private Myadapter adapter = new Myadapter();
  AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
    @Override
    public void execute() {
      // Incremented before the request so getData asks for the next page. onError undoes it so a
      // later scroll retries the same page.
      page ++;
      getData();
    }
  };
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_travel_news);
    listView = findViewById(R.id.travel_news_listview);
    listView.setAdapter(adapter);
    listView.setOnScrollListener(new AutoLoadListener(callBack));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position maps straight to a list index because the adapter shows list in order.
        TravelNewsModel model = list.get(position);
        Intent intent = new Intent(getApplicationContext(),TravelDetailActivity.class);
        intent.putExtra("newsid",model.getId());
        intent.putExtra("title",model.getTitle());
        startActivity(intent);
      }
    });
    getData();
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
      TravelNewsModel travelNewsModel = list.get(i);
      View view1 = View.inflate(getApplicationContext(),R.layout.item_travel_news,null);
      ImageView imageView = view1.findViewById(R.id.item_travel_news_image);
      // A cover is loaded only when the image string is longer than six characters. Otherwise the
      // row keeps the layout's default image.
      if(travelNewsModel.getTitleImg().length()>6){
        Glide.with(getApplicationContext()).load(travelNewsModel.getTitleImg()).into(imageView);
      }
      TextView title = view1.findViewById(R.id.item_travel_news_title);
      title.setText(travelNewsModel.getTitle());
      TextView detail = view1.findViewById(R.id.item_travel_news_detail);
      detail.setText(travelNewsModel.getDesc());
      TextView time = view1.findViewById(R.id.travel_news_time);
      time.setText(travelNewsModel.getReleaseDate());
      return view1;
    }
  }
  private void getData(){
    String path = "http://web.wzta.gov.cn/api/info/list.jspx?pageNo=" + page;
    OkHttpUtils.get().url(path).build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        // Restores the page number. For example, a failed request for page 3 leaves page at 2, so
        // the next trigger asks for page 3 again.
        page--;
      }

      @Override
      public void onResponse(String response, int id) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          JSONArray jsonArray = jsonObject.getJSONArray("list");
          for(int i = 0;i<jsonArray.length();i++){
            // Each array element is turned back into a string and parsed by Gson into a model,
            // with a new Gson made for every element.
            String json = jsonArray.getString(i);
            Gson gson = new Gson();
            TravelNewsModel travelNewsModel = gson.fromJson(json,TravelNewsModel.class);
            list.add(travelNewsModel);
          }
          // Called only after the whole page is appended, so the list redraws once per page.
          adapter.notifyDataSetChanged();
        }catch (JSONException e){
          e.printStackTrace();
        }
      }
    });
  }
  public void backHomeInfo(View v){
    finish();
  }
}
