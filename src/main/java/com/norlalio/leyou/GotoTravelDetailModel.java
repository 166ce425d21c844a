/*
 * Holds the details of one travel place as plain strings, each field written only by its setter
 * and read only by its getter, with no checks, parsing or defaults. A field that was never set
 * reads back as null. A setter replaces the stored reference, so null or empty input passes
 * through unchanged. No method reads or combines two fields, so callers must pair related values
 * themselves, such as the two coordinates or the two opening times.
 */
package com.norlalio.leyou;

public class GotoTravelDetailModel {
    private String logoImg;   //  logo
    private String qrImg;  //  二维码
    private String nameStd;   //  标题名称
    private String addr;   //  详细地址
    private String honor;    //   荣誉信息
    private String lines;  //  相关路线
    private String tieshi;  //  知名度贴士
    private String free;   //   开销信息
    private String traffic;  //   交通信息
    /**
     * Both coordinates are kept as text, so any map or distance use must parse them. A null or
     * non-numeric value is not caught here, and nothing checks that lng and lat are set together.
     */
    private String lng,lat; //   经纬度
    /**
     * openTimeStart and openTimeEnd are separate, unrelated strings. Nothing checks that both are
     * set or that the start comes before the end.
     */
    private String openTimeStart;
    private String openTimeEnd;  //   开放时间
    private String visitTime;   //  游览时间
    private String area;
    private String titleImgTouchscreen;
    private String audio;
    private String ticket;
    private String fullSight;

    /**
     * cmplPhone and phone are independent fields with their own accessors, and setting one never
     * fills the other.
     */
    private String cmplPhone;  //  联系电话
    private String phone;
    /**
     * webStore and wapStore are likewise stored apart, each only through its own setter.
     */
    private String webStore;
    private String wapStore;


    /**
     * Each setter stores the passed reference as is and returns nothing, so calls can't be chained
     * and a later call overwrites an earlier one.
     */
    public void setFullSight(String fullSight) {
        this.fullSight = fullSight;
    }

    public void setWebStore(String webStore) {
        this.webStore = webStore;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCmplPhone(String cmplPhone) {
        this.cmplPhone = cmplPhone;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    public void setTitleImgTouchscreen(String titleImgTouchscreen) {
        this.titleImgTouchscreen = titleImgTouchscreen;
    }

    public void setWapStore(String wapStore) {
        this.wapStore = wapStore;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setTieshi(String tieshi) {
        this.tieshi = tieshi;
    }

    public void setOpenTimeEnd(String openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    /**
     * Each getter returns the stored reference directly, or null for a field whose setter was
     * never called, so display code must handle null.
     */
    public String getFullSight() {
        return fullSight;
    }

    public String getWebStore() {
        return webStore;
    }

    public String getPhone() {
        return phone;
    }

    public String getCmplPhone() {
        return cmplPhone;
    }

    public String getAudio() {
        return audio;
    }

    public String getHonor() {
        return honor;
    }

    public String getOpenTimeStart() {
        return openTimeStart;
    }

    public String getTitleImgTouchscreen() {
        return titleImgTouchscreen;
    }

    public String getWapStore() {
        return wapStore;
    }

    public String getLng() {
        return lng;
    }

    public String getQrImg() {
        return qrImg;
    }

    public String getAddr() {
        return addr;
    }

    public String getNameStd() {
        return nameStd;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getTieshi() {
        return tieshi;
    }

    public String getOpenTimeEnd() {
        return openTimeEnd;
    }

    public String getFree() {
        return free;
    }

    public String getArea() {
        return area;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getTicket() {
        return ticket;
    }

    public String getLines() {
        return lines;
    }

    public String getLat() {
        return lat;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
