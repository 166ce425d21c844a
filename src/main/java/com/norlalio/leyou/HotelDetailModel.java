/*
 * Holds one hotel's details as plain strings, each set only through its setter and read only
 * through its getter, with no validation or conversion. A field that was never set reads back as
 * null. Setters store whatever reference they receive, null included, and a later call replaces an
 * earlier one. No method relates two fields, so pairs such as the coordinates must be kept
 * consistent by whoever fills the object.
 */
package com.norlalio.leyou;

public class HotelDetailModel {  //  旅游酒店详情
    private String titleImgTouchscreen; //  一大张
    private String area;
    private String traffic;
    private String qrImg;
    private String logoImg;
    private String nameStd;  //  标题名字
    private String paviDes;  //  园区
    private String foodDes;
    private String hotelFea;
    /**
     * lat and lng are text, so any numeric use needs parsing. Nothing here checks that they are
     * set together or hold numbers.
     */
    private String lat;
    private String lng;
    private String addr;  //  详细地址
    private String hotelType;  //  等级
    /**
     * Only a start time is kept here. Unlike GotoTravelDetailModel, this class has no end-time
     * field.
     */
    private String openTimeStart;
    /**
     * roomDes, gymDes, otherFacis, paviDes and foodDes are separate description strings. Nothing
     * joins them or fills one from another.
     */
    private String roomDes;
    private String gymDes;
    private String otherFacis;
    private String chkoutTime;
    /**
     * orderPhone, fax and orderUrl are independent contact fields with separate accessors, and
     * none falls back to another when empty.
     */
    private String orderPhone;  //   预订电话
    private String fax;
    private String orderUrl;

    /**
     * The setters are declared in a different order from the fields, which has no effect on
     * behavior. Each setter returns nothing.
     */
    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public void setChkoutTime(String chkoutTime) {
        this.chkoutTime = chkoutTime;
    }

    public void setGymDes(String gymDes) {
        this.gymDes = gymDes;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setRoomDes(String roomDes) {
        this.roomDes = roomDes;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }



    public void setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    public void setTitleImgTouchscreen(String titleImgTouchscreen) {
        this.titleImgTouchscreen = titleImgTouchscreen;
    }

    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setPaviDes(String paviDes) {
        this.paviDes = paviDes;
    }

    public void setFoodDes(String foodDes) {
        this.foodDes = foodDes;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }

    public void setOtherFacis(String otherFacis) {
        this.otherFacis = otherFacis;
    }

    public void setHotelFea(String hotelFea) {
        this.hotelFea = hotelFea;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setHotelType(String hotelType) {
        this.hotelType = hotelType;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    /**
     * Each getter returns the stored reference directly, with no default, so an unset field comes
     * back as null.
     */
    public String getOrderPhone() {
        return orderPhone;
    }

    public String getChkoutTime() {
        return chkoutTime;
    }

    public String getGymDes() {
        return gymDes;
    }

    public String getFax() {
        return fax;
    }

    public String getRoomDes() {
        return roomDes;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getOpenTimeStart() {
        return openTimeStart;
    }

    public String getTitleImgTouchscreen() {
        return titleImgTouchscreen;
    }

    public String getQrImg() {
        return qrImg;
    }

    public String getLng() {
        return lng;
    }

    public String getAddr() {
        return addr;
    }

    public String getPaviDes() {
        return paviDes;
    }

    public String getFoodDes() {
        return foodDes;
    }

    public String getNameStd() {
        return nameStd;
    }

    public String getOtherFacis() {
        return otherFacis;
    }

    public String getHotelFea() {
        return hotelFea;
    }

    public String getArea() {
        return area;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getHotelType() {
        return hotelType;
    }

    public String getLat() {
        return lat;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
