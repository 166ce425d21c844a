/*
 * Shows a fixed menu of seven travel-guide topics, and opens a different screen depending on the
 * tapped row's position. Each row pairs the drawable in images with the text in titles at the same
 * index. The overview and transport rows open TravelDetailActivity with a fixed "newsid" and
 * title. The accommodation row opens HotelListActivity. The remaining four rows open
 * StretagyDetailActivity with a base URL that ends in its page parameter, plus a header title.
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

public class StretagyTravelActivity extends Activity {
    ListView listView;

    /**
     * images and titles are parallel arrays indexed by row position. getCount uses images.length,
     * so titles needs at least as many entries. Adding a row means adding to both arrays and
     * adding a matching switch case.
     */
    private int[] images = {R.drawable.gl_gk,
            R.drawable.gl_zs,
            R.drawable.gl_ty,
            R.drawable.gl_jt,
            R.drawable.gl_gw,
            R.drawable.gl_cg,
            R.drawable.gl_rw
    };
    private String[] titles={"温城概况","住宿攻略","美食体验","交通说明","特产购物","不可错过","温城人文"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stratrgy_travel);
        listView = findViewById(R.id.strategy_travel_listview);
        listView.setAdapter(new Myadapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent in;
                // Cases follow array order: position 0 is the first title and position 6 the last.
                // A position without a case does nothing.
                switch (i){

                    case 0:
                        //温城概况
                        in = new Intent(getApplicationContext(), TravelDetailActivity.class);
                        // Rows 0 and 3 send the same newsid and differ only in the title extra.
                        in.putExtra("newsid","101470");
                        in.putExtra("title","温城概况");
                        startActivity(in);


                        break;
                    case 1:
                        //住宿攻略
                        in = new Intent(getApplicationContext(), HotelListActivity.class);
                        startActivity(in);
                        break;
                    case 2:
                        //美食体验
                        in = new Intent(getApplicationContext(), StretagyDetailActivity.class);
                        // The URL ends with its page parameter, so StretagyDetailActivity can
                        // append the page number, making page 1 "...pageNo=1".
                        in.putExtra("url","http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=5&pageNo=");
                        in.putExtra("title","美食");
                        startActivity(in);
                        break;
                    case 3:
                        //交通说明
                        in = new Intent(getApplicationContext(), TravelDetailActivity.class);
                        in.putExtra("newsid","101470");
                        in.putExtra("title","交通说明");
                        startActivity(in);
                        break;
                    case 4:
                        //特产购物
                        in = new Intent(getApplicationContext(), StretagyDetailActivity.class);
                        in.putExtra("url","http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=2&pageNo=");
                        in.putExtra("title","购物");
                        startActivity(in);
                        break;
                    case 5:
                        //不可错过
                        in = new Intent(getApplicationContext(), StretagyDetailActivity.class);
                        // This base URL ends with "page=" rather than "pageNo=". Appending still
                        // works because the page parameter comes last.
                        in.putExtra("url","http://web.wzta.gov.cn/api/content/list.jspx?channelIds=171&page=");
                        // This title becomes the header text shown by StretagyDetailActivity.
                        in.putExtra("title","不可错误");
                        startActivity(in);
                        break;
                    case 6:
                        //温城人文
                        in = new Intent(getApplicationContext(), StretagyDetailActivity.class);
                        in.putExtra("url","http://web.wzta.gov.cn/api/raiders/humane_watch.jspx?type=1&pageNo=");
                        in.putExtra("title","人文");
                        startActivity(in);
                        break;
                }
            }
        });
    }

    public void backHomeInfo(View view) {
        finish();
    }

    private class Myadapter extends BaseAdapter{

        /**
         * The row count comes only from images, so the menu always has seven rows.
         */
        @Override
        public int getCount() {
            return images.length;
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
            // Each call inflates a fresh row and ignores the recycled view, which is simple for a
            // seven-row static list.
            View view1 = View.inflate(getApplicationContext(),R.layout.item_strategy_travel,null);
            ImageView imageView = view1.findViewById(R.id.item_strategy_travel_backimageview);
            imageView.setImageResource(images[i]);
            TextView textView = view1.findViewById(R.id.item_strategy_travel_textview);
            textView.setText(titles[i]);
            return view1;
        }
    }
}
