/*
 * Holds one news row as Gson decodes it, with every field a string, so the release date is shown
 * as sent and is not parsed here.
 */
package com.norlalio.leyou;

/**
 * One travel news row, filled by Gson.
 */
public class TravelNewsModel {
    private String id;
    private String title;
    private String titleImg;
    private String desc;
    private String releaseDate;  //  发布时间

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
