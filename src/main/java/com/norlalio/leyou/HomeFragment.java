/*
 * Builds the home screen. onCreateView inflates the layout, starts an asynchronous fetch of banner
 * entries, fills a five-cell grid and wires the buttons and four HomePlayView tiles to start other
 * activities. The response handler decodes each element of the JSON "list" array with Gson into a
 * HomeBannerDataModel. It appends the model to list, its title to imageTitle and its image key to
 * imagePath, so one index names the same entry in all three. Only after the whole array is read
 * does configBanner hand the titles and images to the Banner and start it. A banner click then
 * uses its position to pick the entry from list, while grid clicks choose an activity by position
 * alone.
 */
package com.norlalio.leyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment{
    Banner banner;
    ImageButton settingButton;
    ImageButton searchButton;
    GridView typeView;
    /**
     * imageId and names are parallel arrays. getView reads both at the same position and getCount
     * returns names.length, so adding a grid cell means adding to both arrays and giving it a case
     * in the click switch.
     */
    int[] imageId = new int[]{R.drawable.home_type_mt,R.drawable.home_type_trl,R.drawable.home_type_sp,R.drawable.home_type_gl,R.drawable.home_type_ss};
    String[] names = new String[]{"美图","虚拟游","视频","攻略","扫一扫"};
    /**
     * imagePath, imageTitle and list grow together in onResponse, one entry each per banner item.
     * None of them is cleared in this class, so each further call to getHomeData appends after the
     * earlier entries.
     */
    private ArrayList<String> imagePath = new ArrayList<String>();
    private ArrayList<String> imageTitle = new ArrayList<String>();
    private MyImageLoader mMyImageLoader;
    List<HomeBannerDataModel> list = new ArrayList<HomeBannerDataModel>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home,null);
        // This only starts the request. configBanner runs later from the response callback and
        // relies on the banner field, which is assigned a few lines below.
        getHomeData();
        typeView = view.findViewById(R.id.home_gridView_type);
        configTypeView();
        banner = view.findViewById(R.id.home_banner);
        settingButton = view.findViewById(R.id.home_set_buttom);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeFragment.this.getContext(),SettingActivity.class);
                startActivity(intent);
            }
        });
        searchButton = view.findViewById(R.id.home_search_buttom);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getContext(),SearchActivity.class);
                startActivity(intent);
            }
        });
        HomePlayView homePlayView_qn = view.findViewById(R.id.home_play_qnview);
        homePlayView_qn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getContext(),GotoTravelActivity.class);
                startActivity(intent);
            }
        });
        HomePlayView homePlayView_zn = view.findViewById(R.id.home_play_znview);
        homePlayView_zn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getContext(),HotelListActivity.class);
                startActivity(intent);
            }
        });
        HomePlayView homePlayView_lx = view.findViewById(R.id.home_play_lxview);
        homePlayView_lx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getContext(),StretagyDetailActivity.class);
                // The url extra ends at "pageNo=" with no number. The first grid cell uses the
                // same list endpoint, with a different type value and title.
                intent.putExtra("url","http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=3&pageNo=");
                intent.putExtra("title","推荐路线");
                startActivity(intent);
            }
        });
        HomePlayView homePlayView_zx = view.findViewById(R.id.home_play_zxview);
        homePlayView_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeFragment.this.getContext(),TravelNewsActivity.class);
                startActivity(intent);
            }
        });
        // The built-in member is stored only while no member is, so a registered one is kept.
        if (new UserInfoManager().getUserName(HomeFragment.this.getContext()) == null){
            new UserInfoManager().registerMember("demo_user","PASSWORD_PLACEHOLDER",HomeFragment.this.getContext());
        }
        return view;
    }
    /**
     * Runs after all entries from one response are collected. The titles and images it passes come
     * from the same lists that list is indexed alongside, so a click position maps straight to
     * list.
     */
    private void configBanner(){
        mMyImageLoader = new MyImageLoader();
        banner.setBannerStyle(4);
        banner.setImageLoader(mMyImageLoader);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setBannerTitles(imageTitle);
        // While autoplay is on, slides change every 3000 milliseconds.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(imagePath).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes list directly. An empty attr list throws.
                HomeBannerDataModel dataModel = list.get(position);
                // Only the first attr entry is used, and its linkKey is sent as the newsid extra.
                ThemeAttrModel themeAttrModel = dataModel.getAttr().get(0);
                Intent intent = new Intent(HomeFragment.this.getContext(),TravelDetailActivity.class);
                intent.putExtra("newsid",themeAttrModel.getLinkKey());
                startActivity(intent);
            }
        }).start();
    }
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The image is requested with the application context, so the load follows the
            // application's lifecycle rather than this fragment's. path is the object the banner
            // passes in, here an entry from imagePath.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
    /**
     * Gives the grid one cell per entry in names. getItem returns null and getItemId returns 0, so
     * the click listener can tell cells apart only by position.
     */
    private class TypeViewAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return names.length;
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
            // Each call inflates a fresh cell from home_type_view and fills its icon and label
            // from imageId and names at the same position.
            convertView = View.inflate(HomeFragment.this.getContext(),R.layout.home_type_view,null);
            ImageView imageView = convertView.findViewById(R.id.ig_home_item_image);
            imageView.setImageResource(imageId[position]);
            TextView textView = convertView.findViewById(R.id.tv_Itemhome_text);
            textView.setText(names[position]);
            return convertView;
        }
    }
    private void configTypeView(){
        TypeViewAdapter adapter = new TypeViewAdapter();
        typeView.setAdapter(adapter);
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of names: positions 0 to 3 each start a different
                // activity, and position 4 does nothing.
                switch (position){
                    case 0:
                        Intent intent0 = new Intent(HomeFragment.this.getContext(),StretagyDetailActivity.class);
                        intent0.putExtra("url","http://web.wzta.gov.cn/api/raiders/fs/list.jspx?type=1&pageNo=");
                        intent0.putExtra("title","美图");
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(HomeFragment.this.getContext(),HotelDetailActivity.class);
                        // The url extra here is a relative route. HotelDetailActivity puts its
                        // fixed host in front of it, so this cell and the hotel list both open the
                        // same page viewer.
                        intent1.putExtra("url","/vr/");
                        intent1.putExtra("title","虚拟游");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(HomeFragment.this.getContext(),VideoListActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(HomeFragment.this.getContext(),StretagyTravelActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        break;

                }
            }
        });
    }
    /**
     * Fetches banner entries with one GET request. onError is empty, so on failure nothing is
     * added and the banner is never configured.
     */
    private void getHomeData(){
        String url = "http://web.wzta.gov.cn/api/raiders/ad/list.jspx?type=2";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0 ; i < jsonArray.length(); i++){
                        // Each element is read back as JSON text and decoded by a new Gson into a
                        // HomeBannerDataModel. Its title and image key are then added to the two
                        // parallel lists.
                        String string = jsonArray.getString(i);
                        Gson gson = new Gson();
                        HomeBannerDataModel dataModel = gson.fromJson(string, HomeBannerDataModel.class);
                        list.add(dataModel);
                        imageTitle.add(dataModel.getTitle());
                        imagePath.add(dataModel.getImgKey());
                    }
                    // A JSONException anywhere above jumps past this call. The entries added so
                    // far stay in the lists, but the banner is left unconfigured.
                    configBanner();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
