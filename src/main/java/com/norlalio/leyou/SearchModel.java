/*
 * Holds one search hit as Gson decodes it: a string id plus the title and desc texts a result row
 * can show.
 */
package com.norlalio.leyou;

/**
 * One search result, filled by Gson.
 */
public class SearchModel {
    private String id;
    private String title;
    private String desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
