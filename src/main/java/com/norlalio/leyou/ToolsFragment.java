/*
 * Shows a fixed five-row tool menu and sends each tapped row to its action. The adapter builds
 * rows from the parallel images and titles arrays. The click listener maps the same row positions
 * to destinations by index, so reordering one array or one switch case without the others sends a
 * tap to the wrong place. Rows 0 and 1 share one detail screen, which is told what to show through
 * "url" and "title" extras. Row 3 opens the dialer, and the other rows start plain activities.
 */
package com.norlalio.leyou;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ToolsFragment extends Fragment {

    private ListView listView;
    /**
     * Row icons in menu order. getCount uses this length, so titles must hold at least as many
     * entries.
     */
    private int [] images = new int[]{R.drawable.tool_jt_gongjiao,R.drawable.tool_qiche,R.drawable.tool_qiye,
            R.drawable.tool_contact,R.drawable.tool_weixin};
    private String [] titles = new String[]{"公交查询","长途查询","企业黄页","12301热线","官方微信"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools,null);
        listView = view.findViewById(R.id.tool_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A position outside 0–4 matches no case and does nothing.
                Intent intent = null;
                switch (i){
                    case 0:
                       // The bus and long-distance rows reuse the same detail screen; only the
                       // path and title extras differ.
                       intent = new Intent(getContext(),HotelDetailActivity.class);
                       intent.putExtra("url","/bus/");
                       intent.putExtra("title","公交查询");
                       startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getContext(),HotelDetailActivity.class);
                        intent.putExtra("url","/coach/");
                        intent.putExtra("title","长途查询");
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getContext(),HotelListActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        // Passes the number to callPhone, which opens the dialer instead of
                        // placing the call.
                        callPhone("12301");
                        break;
                    case 4:
                        intent = new Intent(getContext(),WeChatActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        listView.setAdapter(new Myadapter());
        return view;
    }
    private class Myadapter extends BaseAdapter{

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
            // Each call inflates a new row and ignores the recycled view passed in, so every row
            // is built fresh.
            View view1 = View.inflate(getContext(),R.layout.item_tools,null);
            ImageView imageView = view1.findViewById(R.id.item_tool_titleIcon);
            imageView.setImageResource(images[i]);
            TextView textView = view1.findViewById(R.id.item_tool_title);
            textView.setText(titles[i]);
            return view1;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number already filled in, and the user still has to
     * press call. For "12301" the data becomes "tel:12301".
     */
    private void callPhone(String phoneNum)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

}
