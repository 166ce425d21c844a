/*
 * Holds one video entry as Gson decodes it: the title and titleImg that a grid cell shows and the
 * url that is handed on when the entry is tapped.
 */
package com.norlalio.leyou;

/**
 * One video of the video list, filled by Gson. url is the address of the video file.
 */
public class VideoListModel {
    private String title;
    private String titleImg;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getUrl() {
        return url;
    }
}
