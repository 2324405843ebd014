/*
 * Holds one auction record as a plain mutable object, with a getter and setter for each field and
 * no logic or validation. The int and double fields read as 0 until set. The Object fields read as
 * null until set, and callers must check their runtime type before casting.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

public class AuctionDetailFrgAucSellBean {

  /**
   * id is a primitive int, so an unset id reads as 0 and cannot be told apart from a record whose
   * id really is 0.
   */
  private int id;
  /**
   * Object-typed fields carry no static type. A caller must check with instanceof before casting,
   * or the cast throws ClassCastException.
   */
  private Object code;
  private Object name;
  private Object variety;
  private Object outputDate;
  private Object auctionType;
  private Object storgeType;
  /**
   * The storage days, deposit and quantity are whole numbers only; a fractional value would not
   * fit these fields.
   */
  private int storgeDays;
  private int deposit;
  private int quantity;
  private Object qtyUnit;
  /**
   * startingPrice is a double, so a value such as 0.1 is stored as the nearest binary fraction.
   * Exact sums or equality checks on prices can be off by a tiny amount.
   */
  private double startingPrice;
  private Object priceUnit;
  private Object province;
  private Object city;
  private Object area;
  private Object town;
  private Object village;
  private Object addr;
  /**
   * The setters take any double, including values outside the usual -180..180 longitude and
   * -90..90 latitude ranges.
   */
  private double lng;
  private double lat;
  private Object expln;
  private Object expire;
  /**
   * isLimit is untyped while bidLimit is a primitive, so until each is set the flag reads null and
   * the limit reads 0.
   */
  private Object isLimit;
  private int bidLimit;
  /**
   * bidNum, guarNum and viewNum are plain counters with no increment method. A new count takes
   * effect only when the setter is called with the whole new value.
   */
  private int bidNum;
  private int guarNum;
  private int viewNum;
  private Object seller;
  private Object createTime;
  private Object updateTime;
  private Object status;
  private Object video;
  private Object explnAudio;
  private Object nears;
  private Object fars;
  private Object distance;
  /**
   * remainDay holds whole days only. A value computed from hours must be rounded or truncated by
   * the caller before it is stored here.
   */
  private int remainDay;
  private Object auctionBuy;

  /**
   * Getters return the field directly, and setters overwrite it without checks or synchronization.
   * Concurrent writers on one instance must coordinate outside this class.
   */
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public Object getCode() {
    return code;
  }

  public void setCode(Object code) {
    this.code = code;
  }

  public Object getName() {
    return name;
  }

  public void setName(Object name) {
    this.name = name;
  }

  public Object getVariety() {
    return variety;
  }

  public void setVariety(Object variety) {
    this.variety = variety;
  }

  public Object getOutputDate() {
    return outputDate;
  }

  public void setOutputDate(Object outputDate) {
    this.outputDate = outputDate;
  }

  public Object getAuctionType() {
    return auctionType;
  }

  public void setAuctionType(Object auctionType) {
    this.auctionType = auctionType;
  }

  public Object getStorgeType() {
    return storgeType;
  }

  public void setStorgeType(Object storgeType) {
    this.storgeType = storgeType;
  }

  public int getStorgeDays() {
    return storgeDays;
  }

  public void setStorgeDays(int storgeDays) {
    this.storgeDays = storgeDays;
  }

  public int getDeposit() {
    return deposit;
  }

  public void setDeposit(int deposit) {
    this.deposit = deposit;
  }

  public int getQuantity() {
    return quantity;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public Object getQtyUnit() {
    return qtyUnit;
  }

  public void setQtyUnit(Object qtyUnit) {
    this.qtyUnit = qtyUnit;
  }

  public double getStartingPrice() {
    return startingPrice;
  }

  public void setStartingPrice(double startingPrice) {
    this.startingPrice = startingPrice;
  }

  public Object getPriceUnit() {
    return priceUnit;
  }

  public void setPriceUnit(Object priceUnit) {
    this.priceUnit = priceUnit;
  }

  public Object getProvince() {
    return province;
  }

  public void setProvince(Object province) {
    this.province = province;
  }

  public Object getCity() {
    return city;
  }

  public void setCity(Object city) {
    this.city = city;
  }

  public Object getArea() {
    return area;
  }

  public void setArea(Object area) {
    this.area = area;
  }

  public Object getTown() {
    return town;
  }

  public void setTown(Object town) {
    this.town = town;
  }

  public Object getVillage() {
    return village;
  }

  public void setVillage(Object village) {
    this.village = village;
  }

  public Object getAddr() {
    return addr;
  }

  public void setAddr(Object addr) {
    this.addr = addr;
  }

  public double getLng() {
    return lng;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public Object getExpln() {
    return expln;
  }

  public void setExpln(Object expln) {
    this.expln = expln;
  }

  public Object getExpire() {
    return expire;
  }

  public void setExpire(Object expire) {
    this.expire = expire;
  }

  public Object getIsLimit() {
    return isLimit;
  }

  public void setIsLimit(Object isLimit) {
    this.isLimit = isLimit;
  }

  public int getBidLimit() {
    return bidLimit;
  }

  public void setBidLimit(int bidLimit) {
    this.bidLimit = bidLimit;
  }

  public int getBidNum() {
    return bidNum;
  }

  public void setBidNum(int bidNum) {
    this.bidNum = bidNum;
  }

  public int getGuarNum() {
    return guarNum;
  }

  public void setGuarNum(int guarNum) {
    this.guarNum = guarNum;
  }

  public int getViewNum() {
    return viewNum;
  }

  public void setViewNum(int viewNum) {
    this.viewNum = viewNum;
  }

  public Object getSeller() {
    return seller;
  }

  public void setSeller(Object seller) {
    this.seller = seller;
  }

  public Object getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Object createTime) {
    this.createTime = createTime;
  }

  public Object getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Object updateTime) {
    this.updateTime = updateTime;
  }

  public Object getStatus() {
    return status;
  }

  public void setStatus(Object status) {
    this.status = status;
  }

  public Object getVideo() {
    return video;
  }

  public void setVideo(Object video) {
    this.video = video;
  }

  public Object getExplnAudio() {
    return explnAudio;
  }

  public void setExplnAudio(Object explnAudio) {
    this.explnAudio = explnAudio;
  }

  public Object getNears() {
    return nears;
  }

  public void setNears(Object nears) {
    this.nears = nears;
  }

  public Object getFars() {
    return fars;
  }

  public void setFars(Object fars) {
    this.fars = fars;
  }

  public Object getDistance() {
    return distance;
  }

  public void setDistance(Object distance) {
    this.distance = distance;
  }

  public int getRemainDay() {
    return remainDay;
  }

  public void setRemainDay(int remainDay) {
    this.remainDay = remainDay;
  }

  public Object getAuctionBuy() {
    return auctionBuy;
  }

  public void setAuctionBuy(Object auctionBuy) {
    this.auctionBuy = auctionBuy;
  }
}
