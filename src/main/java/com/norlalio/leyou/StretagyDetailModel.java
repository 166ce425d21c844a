/*
 * Holds one strategy grid cell as Gson decodes it: a string id plus the title and titleImg that
 * the cell shows.
 */
package com.norlalio.leyou;

/**
 * One cell of a strategy grid, filled by Gson.
 */
public class StretagyDetailModel {
    private String id;
    private String title;
    private String titleImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }
}
