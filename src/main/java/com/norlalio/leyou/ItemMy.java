/*
 * A compound row that inflates my_item into this RelativeLayout and keeps its icon and title
 * views. When the row is built from XML, the two attribute constructors read text and icon from
 * the ItemMy styleable into those views. The one-argument constructor leaves both unset.
 */
package com.norlalio.leyou;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemMy extends RelativeLayout{
    ImageView my_imageView;
    TextView my_textView;
    public ItemMy(Context context) {
        super(context);
        init(context);
    }
    public ItemMy(Context context, AttributeSet attrs) {//  当被渲染到视图文件时 系统会调用这个方法
        super(context, attrs);
        // The child fields stay null until init has inflated my_item, so the attribute reads must
        // come after it.
        init(context);//  布局引用
        //  属性控制显示
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemMy);
        String title = array.getString(R.styleable.ItemMy_text);
        my_textView.setText(title);
        // getResourceId returns -1 when icon is absent in the XML.
        int imageId = array.getResourceId(R.styleable.ItemMy_icon,-1);
        my_imageView.setImageResource(imageId);
        array.recycle();
    }

    /**
     * Same steps as the two-argument form. defStyleAttr reaches only super.
     */
    public ItemMy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemMy);
        String title = array.getString(R.styleable.ItemMy_text);
        my_textView.setText(title);
        int imageId = array.getResourceId(R.styleable.ItemMy_icon,-1);
        my_imageView.setImageResource(imageId);
        array.recycle();
    }
    private void init(Context context){//  这个方法就是用来初始化子控件的  在那地方用 都必须初始化
        // With this as the root, the row's children join this view, so the lookups below search
        // them.
        View view = View.inflate(context,R.layout.my_item,this);
        my_imageView = view.findViewById(R.id.my_titleIcon);
        my_textView = view.findViewById(R.id.my_title);
    }
}
