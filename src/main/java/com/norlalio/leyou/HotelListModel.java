/*
 * Holds one hotel row as Gson decodes it; it has the same fields as the spot row, except that attr
 * decodes into HotelDetailModel, so both lists can share one row layout.
 */
package com.norlalio.leyou;

/**
 * One row of the hotel list, filled by Gson. url is a wap path, attr the hotel's details.
 */
public class HotelListModel {
    private String url;
    private String title;
    private String titleImg;
    private HotelDetailModel attr;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public HotelDetailModel getAttr() {
        return attr;
    }
}
