/*
 * A compound tile that inflates home_play_view into itself and keeps its image and two text views.
 * When the tile is built from layout XML, the attribute constructors read play_text, play_text_e
 * and play_image from the HomePlayView styleable and push them into those children. The
 * one-argument constructor leaves the children unset.
 */
package com.norlalio.leyou;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomePlayView extends LinearLayout{
    private ImageView my_imageView;
    private TextView my_textView;
    private TextView my_textView_e;
    public HomePlayView(Context context) {
        super(context);
        init(context);
    }
    public HomePlayView(Context context, AttributeSet attrs) {//  当被渲染到视图文件时 系统会调用这个方法
        super(context, attrs);
        // init must run first, because the child fields are null until it has inflated the layout.
        init(context);//  布局引用
        //  属性控制显示
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomePlayView);
        String homeTitle = array.getString(R.styleable.HomePlayView_play_text);
        my_textView.setText(homeTitle);
        String homeTitle_e = array.getString(R.styleable.HomePlayView_play_text_e);
        my_textView_e.setText(homeTitle_e);
        // getResourceId gives -1 when play_image is not set in the XML.
        int imageId = array.getResourceId(R.styleable.HomePlayView_play_image,-1);
        my_imageView.setImageResource(imageId);
        // The array is recycled only after the last read, since a TypedArray must not be used once
        // it is returned.
        array.recycle();
    }

    /**
     * Repeats the two-argument steps. defStyleAttr goes only to super, because
     * obtainStyledAttributes here is called without it.
     */
    public HomePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomePlayView);
        String homeTitle = array.getString(R.styleable.HomePlayView_play_text);
        my_textView.setText(homeTitle);
        String homeTitle_e = array.getString(R.styleable.HomePlayView_play_text_e);
        my_textView_e.setText(homeTitle_e);
        int imageId = array.getResourceId(R.styleable.HomePlayView_play_image,-1);
        my_imageView.setImageResource(imageId);
        array.recycle();
    }
    private void init(Context context){//  这个方法就是用来初始化子控件的  在那地方用 都必须初始化
        // Passing this as the root attaches the inflated children to this layout and returns this,
        // so the lookups below search its own children.
        View view = View.inflate(context,R.layout.home_play_view,this);
        my_imageView = view.findViewById(R.id.home_play_image);
        my_textView = view.findViewById(R.id.home_play_title);
        my_textView_e = view.findViewById(R.id.home_play_title_e);
    }
}
