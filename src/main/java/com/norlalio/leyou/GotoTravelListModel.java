/*
 * Holds one scenic spot as Gson decodes it: GotoTravelActivity shows title, titleImg and the phone
 * and address inside attr, and passes url on when the row is tapped.
 */
package com.norlalio.leyou;

/**
 * One row of the spot list, filled by Gson. url is a wap path, attr the spot's details.
 */
public class GotoTravelListModel {
    private String url;
    private String title;
    private String titleImg;
    private GotoTravelDetailModel attr;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public GotoTravelDetailModel getAttr() {
        return attr;
    }
}
