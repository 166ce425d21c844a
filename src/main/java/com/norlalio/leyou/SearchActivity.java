/*
 * Searches a remote endpoint by keyword and lists the matching entries' titles and descriptions,
 * fetching further pages as the list scrolls. The search-click and submit listeners store the
 * query in searchStr, reset page to 1 and clear list before calling getData. The AutoLoadListener
 * callback instead increments page and calls getData, so the results pile up in the one shared
 * list. getData sends the request asynchronously, and its response handler parses each element of
 * "list" into a SearchModel, appends it and refreshes the adapter. Tapping a row opens
 * TravelDetailActivity with that row's id under "newsid".
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends Activity {
    SearchView searchView;
    ListView listView;
    /**
     * Shared by the adapter, the click handler and the response handler, so a row position is also
     * an index into this list.
     */
    List<SearchModel> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. It goes up before a load-more and back down on
     * a failed request.
     */
    private int page = 1;
    String searchStr;
    Myadapter adapter = new Myadapter();
    /**
     * From page 1, the next scroll load makes page 2 and appends that page's results after the
     * first page's.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            page++;
            //再次获取数据
            getData();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchView = findViewById(R.id.search_searchview);
        listView = findViewById(R.id.search_listview);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AutoLoadListener(callBack));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter shows list in order, so the clicked position indexes it directly.
                SearchModel model = list.get(i);
                Intent intent = new Intent(getApplicationContext(),TravelDetailActivity.class);
                intent.putExtra("newsid",model.getId());
                startActivity(intent);
            }
        });
        //搜索按钮点击
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchStr = searchView.getQuery().toString();
                // A new search starts again from the first page, with the old results cleared.
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        //搜索输入字符改变
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {

                // A submitted query also starts over from page 1. Returning false leaves the
                // SearchView to its default handling.
                searchStr = keyword;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only records the text. No request is sent until a search click or a
                // submit.
                searchStr = s;
                return false;
            }
        });
    }

    /**
     * Builds the request from the current searchStr and page and appends the parsed results to
     * list. String.valueOf turns a null searchStr into the text "null" instead of throwing. UTF-8
     * is a charset every Java platform supports, so the raw fallback branch is not reached in
     * practice.
     */
    private void getData() {
        String keyword;
        try {
            keyword = URLEncoder.encode(String.valueOf(searchStr), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            keyword = String.valueOf(searchStr);
        }
        // A query such as "a b" is sent as "a+b", with the page number in front of it.
        String urlStr = "http://web.wzta.gov.cn/api/home/search.jspx?pageNo="+page+"&q="+keyword;
        OkHttpUtils.get().url(urlStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment made before the request. If fetching page 3 fails, page
                // returns to 2, so the next load-more asks for page 3 again. If the first page
                // fails, page drops to 0, and the next increment asks for page 1.
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // If the key is missing, getJSONArray throws JSONException, which is caught
                    // below, and list stays as it was. Each element is read back as JSON text and
                    // handed to Gson.
                    JSONArray array = obj.getJSONArray("list");
                    for (int i=0;i<array.length();i++){
                        String str = array.getString(i);
                        Gson gson = new Gson();
                        SearchModel model = gson.fromJson(str,SearchModel.class);
                        list.add(model);
                    }
                    // The one adapter is told of the new rows, so the list keeps its scroll
                    // position.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void backHomeInfo(View view) {
        finish();
    }

    /**
     * Row count follows list.size(). Each getView call inflates a new row instead of reusing the
     * recycled view passed in.
     */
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
            SearchModel model = list.get(i);
            View view1 = View.inflate(getApplicationContext(), R.layout.item_search,null);
            TextView titleTextView = view1.findViewById(R.id.search_info_title);
            titleTextView.setText(model.getTitle());
            TextView detailTextView = view1.findViewById(R.id.search_info_detail);
            detailTextView.setText(model.getDesc());
            return view1;
        }
    }
}
