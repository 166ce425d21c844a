/*
 * Pairs a slide's title and image key with its ThemeAttrModel list, whose link keys name what the
 * slide opens; it declares no setters, so values arrive through deserialization.
 */
package com.norlalio.leyou;

import java.util.List;

/**
 * One item of the home banner list, filled by Gson, so each field name is its JSON key.
 */
public class HomeBannerDataModel {
    private String title;  //  标题
    private String imgKey;  //  图片地址
    private List<ThemeAttrModel> attr;

    public String getTitle() {
        return title;
    }

    public String getImgKey() {
        return imgKey;
    }

    public List<ThemeAttrModel> getAttr() {
        return attr;
    }
}
