/*
 * Bundles one order's details into a Java-serializable object graph: an OrderBean, a DriverBean, a
 * PriceBean and a list of LocationTrack points, plus display strings for distance and duration.
 * Status and order-type answers are derived from the nested OrderBean on every call, with
 * OrderStatus.getOrderStatus turning its current and previous status strings into OrderStatus
 * values. The previous status exists only because OrderBean.setStatus records the old value before
 * storing the new one. setOrder must be called with a non-null order before any derived getter,
 * since each one dereferences it.
 */
package com.telrobex.mode.bean;

import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.bean.LocationTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DomesticOrderDetails implements Serializable {

  /**
   * Kept apart from OrderBean's own carGroupName; nothing here copies one into the other.
   */
  private String carGroupName;
  private String distance;
  private DriverBean driver;
  private String duration;
  /**
   * Read and written through getOrderId/setOrderId, independently of the nested order's id.
   */
  private String id;
  /**
   * Starts as an empty list, so the getter returns non-null until setLocationTrackList is given
   * null.
   */
  private List<LocationTrack> locationTrackList = new ArrayList<>();
  private OrderBean order;
  /**
   * Has no setter and is only overwritten inside getOrderStatus, so the field reflects the order
   * status as of the last call to that getter.
   */
  private OrderStatus orderStatus;
  private PriceBean price;
  /**
   * Stored and returned as is; nothing else in this class reads it.
   */
  private boolean fromHome;

  public String getCarGroupName() {
    return carGroupName;
  }

  /**
   * A null distance becomes a placeholder of dashes with a kilometre unit. An empty string is not
   * null and is returned unchanged.
   */
  public String getDistance() {
    return distance == null ? "--公里" : distance;
  }

  public DriverBean getDriver() {
    return driver;
  }

  /**
   * Same fallback as getDistance, with a minute unit in place of kilometres.
   */
  public String getDuration() {
    return duration == null ? "--分钟" : duration;
  }


  /**
   * Converts the status the order held before its latest setStatus call. If setStatus has run only
   * once, lastStatus is still null, and the result depends on how OrderStatus.getOrderStatus
   * handles null.
   */
  public OrderStatus getLastOrderStatus() {
    return OrderStatus.getOrderStatus(order.lastStatus);
  }

  public List<LocationTrack> getLocationTrackList() {
    return locationTrackList;
  }

  public OrderBean getOrder() {
    return order;
  }

  public String getOrderId() {
    return id;
  }

  /**
   * Recomputes from order.status on every call and caches the result in orderStatus, so a later
   * setStatus on the order takes effect at the next call.
   */
  public OrderStatus getOrderStatus() {
    orderStatus = OrderStatus.getOrderStatus(order.status);
    return orderStatus;
  }

  public PriceBean getPrice() {
    return price;
  }

  /**
   * True only for service ids 11 and 12. Every other id, including the default 0, gives false.
   */
  public boolean isCharteredOrder() {
    return order.serviceId == 11 || order.serviceId == 12;
  }

  public boolean isFromHome() {
    return fromHome;
  }

  /**
   * Compares with the constant on the left, so a null platform counts as "not sz" and returns true
   * instead of throwing.
   */
  public boolean isSqOrDdOrder() {
    return !"sz".equals(order.getPlatform());
  }

  public void setCarGroupName(String carGroupName) {
    this.carGroupName = carGroupName;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setDriver(DriverBean driver) {
    this.driver = driver;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }


  public void setFromHome(boolean fromHome) {
    this.fromHome = fromHome;
  }

  /**
   * Stores the caller's list reference. Passing null replaces the empty default, and
   * getLocationTrackList then returns null.
   */
  public void setLocationTrackList(List<LocationTrack> locationTrackList) {
    this.locationTrackList = locationTrackList;
  }

  public void setOrder(OrderBean order) {
    this.order = order;
  }

  public void setOrderId(String id) {
    this.id = id;
  }

  public void setPrice(PriceBean price) {
    this.price = price;
  }

  /**
   * Raw order record. Departure, dispatched, finished and service-started times are kept as given
   * but read back multiplied by 1000, while arrived and create times are returned unscaled.
   */
  public static class OrderBean implements Serializable {

    /**
     * Exposed as getArriveStartTime/setArriveStartTime and returned without the ×1000 scaling the
     * other time getters apply.
     */
    private long arrivedTime;
    private int autoPayTime;
    private boolean canDisagree;
    private int carGroupId;
    private String carGroupName;
    private int cityId;
    private String cityName;
    private int companyId;
    private long createTime;
    private String customData;
    private long departureTime;
    private long dispatchedTime;
    private int dispatchingCountdown;
    private double elat;
    private double elng;
    /**
     * Defaults to an empty string, so the getter returns non-null unless the setter is given null.
     */
    private String emergency_help_url = "";
    private String employeeNumber;
    private String endAddress;
    private String endName;
    private long finishedTime;
    private String id;
    private boolean isDispatchedImmediately;
    private boolean isDisagree;
    private boolean isFixedPrice;
    /**
     * Has no setter of its own. setStatus fills it with the outgoing status, and the outer
     * getLastOrderStatus reads it directly.
     */
    private String lastStatus;
    private String number;
    private String orderRemark;
    private int orderScore;
    private String passengerMobile;
    private String passengerName;
    private String passengerPhone;
    private String payStatus;
    private String paymentStatus;
    private String platform;
    private double realElat;
    private double realElng;
    private String realEndAddress;
    private String realEndName;
    private double realSlat;
    private double realSlng;
    private String realStartAddress;
    private String realStartName;
    private int rechargingCountdown;
    /**
     * Checked by the outer isCharteredOrder against the values 11 and 12.
     */
    private int serviceId;
    private long serviceStartedTime;
    private double slat;
    private double slng;
    private String startAddress;
    private String startName;
    private String status;

    public long getArriveStartTime() {
      return arrivedTime;
    }

    public int getAutoPayTime() {
      return autoPayTime;
    }

    public int getCarGroupId() {
      return carGroupId;
    }

    public String getCarGroupName() {
      return carGroupName;
    }

    public int getCityId() {
      return cityId;
    }

    public String getCityName() {
      return cityName;
    }

    public int getCompanyId() {
      return companyId;
    }

    public long getCreateTime() {
      return createTime;
    }

    public String getCustomData() {
      return customData;
    }

    /**
     * Returns the stored value scaled by 1000, e.g. a stored 1500 reads back as 1500000. Passing
     * this getter's result back to setDepartureTime scales it again.
     */
    public long getDepartureTime() {
      return departureTime * 1000L;
    }

    /**
     * Same ×1000 scaling as getDepartureTime.
     */
    public long getDispatchedTime() {
      return dispatchedTime * 1000L;
    }

    public int getDispatchingCountdown() {
      return dispatchingCountdown;
    }

    public double getElat() {
      return elat;
    }

    public double getElng() {
      return elng;
    }

    public String getEmergency_help_url() {
      return emergency_help_url;
    }

    public String getEmployeeNumber() {
      return employeeNumber;
    }

    public String getEndAddress() {
      return endAddress;
    }

    public String getEndName() {
      return endName;
    }

    /**
     * Same ×1000 scaling as getDepartureTime.
     */
    public long getFinishedTime() {
      return finishedTime * 1000L;
    }

    public String getId() {
      return id;
    }

    public boolean isCanDisagree() {
      return canDisagree;
    }

    public boolean isIsDisagree() {
      return isDisagree;
    }

    public boolean isIsFixedPrice() {
      return isFixedPrice;
    }

    public String getNumber() {
      return number;
    }

    public String getOrderRemark() {
      return orderRemark;
    }

    public int getOrderScore() {
      return orderScore;
    }

    public String getPassengerMobile() {
      return passengerMobile;
    }

    public String getPassengerName() {
      return passengerName;
    }

    public String getPassengerPhone() {
      return passengerPhone;
    }

    public String getPayStatus() {
      return payStatus;
    }

    public String getPaymentStatus() {
      return paymentStatus;
    }

    public String getPlatform() {
      return platform;
    }

    public double getRealElat() {
      return realElat;
    }

    public double getRealElng() {
      return realElng;
    }

    public String getRealEndAddress() {
      return realEndAddress;
    }

    public String getRealEndName() {
      return realEndName;
    }

    public double getRealSlat() {
      return realSlat;
    }

    public double getRealSlng() {
      return realSlng;
    }

    public String getRealStartAddress() {
      return realStartAddress;
    }

    public String getRealStartName() {
      return realStartName;
    }

    public int getRechargingCountdown() {
      return rechargingCountdown;
    }

    public int getServiceId() {
      return serviceId;
    }

    /**
     * The int literal 1000 is promoted to long because the field is long, so the product is
     * computed in long arithmetic.
     */
    public long getServiceStartedTime() {
      return serviceStartedTime * 1000;
    }

    public double getSlat() {
      return slat;
    }

    public double getSlng() {
      return slng;
    }

    public String getStartAddress() {
      return startAddress;
    }

    public String getStartName() {
      return startName;
    }

    public String getStatus() {
      return status;
    }

    public boolean isDispatchedImmediately() {
      return this.isDispatchedImmediately;
    }

    public void setArriveStartTime(long arrivedTime) {
      this.arrivedTime = arrivedTime;
    }

    public void setAutoPayTime(int autoPayTime) {
      this.autoPayTime = autoPayTime;
    }

    public void setCanDisagree(boolean canDisagree) {
      this.canDisagree = canDisagree;
    }

    public void setCarGroupId(int carGroupId) {
      this.carGroupId = carGroupId;
    }

    public void setCarGroupName(String carGroupName) {
      this.carGroupName = carGroupName;
    }

    public void setCityId(int cityId) {
      this.cityId = cityId;
    }

    public void setCityName(String cityName) {
      this.cityName = cityName;
    }

    public void setCompanyId(int companyId) {
      this.companyId = companyId;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setCustomData(String customData) {
      this.customData = customData;
    }

    /**
     * Stores the value unscaled. getDepartureTime multiplies by 1000 on read, so callers pass the
     * unscaled unit here.
     */
    public void setDepartureTime(long departureTime) {
      this.departureTime = departureTime;
    }

    public void setDispatchedImmediately(boolean dispatchedImmediately) {
      isDispatchedImmediately = dispatchedImmediately;
    }

    public void setDispatchedTime(long dispatchedTime) {
      this.dispatchedTime = dispatchedTime;
    }

    public void setDispatchingCountdown(int dispatchingCountdown) {
      this.dispatchingCountdown = dispatchingCountdown;
    }

    public void setElat(double elat) {
      this.elat = elat;
    }

    public void setElng(double elng) {
      this.elng = elng;
    }

    public void setEmergency_help_url(String emergency_help_url) {
      this.emergency_help_url = emergency_help_url;
    }

    public void setEmployeeNumber(String employeeNumber) {
      this.employeeNumber = employeeNumber;
    }

    public void setEndAddress(String endAddress) {
      this.endAddress = endAddress;
    }

    public void setEndName(String endName) {
      this.endName = endName;
    }

    public void setFinishedTime(long finishedTime) {
      this.finishedTime = finishedTime;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIsDisagree(boolean isDisagree) {
      this.isDisagree = isDisagree;
    }

    public void setIsFixedPrice(boolean isFixedPrice) {
      this.isFixedPrice = isFixedPrice;
    }

    public void setNumber(String number) {
      this.number = number;
    }

    public void setOrderRemark(String orderRemark) {
      this.orderRemark = orderRemark;
    }

    public void setOrderScore(int orderScore) {
      this.orderScore = orderScore;
    }

    public void setPassengerMobile(String passengerMobile) {
      this.passengerMobile = passengerMobile;
    }

    public void setPassengerName(String passengerName) {
      this.passengerName = passengerName;
    }

    public void setPassengerPhone(String passengerPhone) {
      this.passengerPhone = passengerPhone;
    }

    public void setPayStatus(String payStatus) {
      this.payStatus = payStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
      this.paymentStatus = paymentStatus;
    }

    public void setPlatform(String platform) {
      this.platform = platform;
    }

    public void setRealElat(double realElat) {
      this.realElat = realElat;
    }

    public void setRealElng(double realElng) {
      this.realElng = realElng;
    }

    public void setRealEndAddress(String realEndAddress) {
      this.realEndAddress = realEndAddress;
    }

    public void setRealEndName(String realEndName) {
      this.realEndName = realEndName;
    }

    public void setRealSlat(double realSlat) {
      this.realSlat = realSlat;
    }

    public void setRealSlng(double realSlng) {
      this.realSlng = realSlng;
    }

    public void setRealStartAddress(String realStartAddress) {
      this.realStartAddress = realStartAddress;
    }

    public void setRealStartName(String realStartName) {
      this.realStartName = realStartName;
    }

    public void setRechargingCountdown(int rechargingCountdown) {
      this.rechargingCountdown = rechargingCountdown;
    }

    public void setServiceId(int serviceId) {
      this.serviceId = serviceId;
    }

    public void setServiceStartedTime(long serviceStartedTime) {
      this.serviceStartedTime = serviceStartedTime;
    }

    public void setSlat(double slat) {
      this.slat = slat;
    }

    public void setSlng(double slng) {
      this.slng = slng;
    }

    public void setStartAddress(String startAddress) {
      this.startAddress = startAddress;
    }

    public void setStartName(String startName) {
      this.startName = startName;
    }

    /**
     * Copies the current status into lastStatus before overwriting it. Setting "A" then "B" leaves
     * lastStatus "A"; setting "B" twice leaves lastStatus "B", so repeating a value erases the
     * older one.
     */
    public void setStatus(String status) {
      lastStatus = this.status;
      this.status = status;
    }
  }

  /**
   * Driver and vehicle details. Its coordinate getters can replace the stored position with random
   * values when StatusBarUtils.debuggable is set.
   */
  public static class DriverBean implements Serializable {

    private double driverLat;
    private double driverLng;
    private String driverName;
    private String driverPhone;
    private String driverScore;
    private String vehicleModel;
    private String vehicleNo;
    private String virtualPhone4Passenger;
    private String virtualPhone4Purchaser;

    public double getDriverLat() {
      // When the debug flag is on, each call picks nextInt(10) in 0..9 and divides it by 1000f,
      // adding 0.000 to 0.009 to 22.6761. The result is written back into driverLat, so later
      // serialization carries the random value instead of the one from setDriverLat.
      if (StatusBarUtils.debuggable) {
        driverLat = 22.6761d + new Random().nextInt(10) / 1000f;
      }
      return driverLat;
    }

    public double getDriverLng() {
      // Same debug override as getDriverLat, using base 114.1235 and writing the result into
      // driverLng.
      if (StatusBarUtils.debuggable) {
        driverLng = 114.1235d + new Random().nextInt(10) / 1000f;
      }
      return driverLng;
    }

    public String getDriverName() {
      return driverName;
    }

    public String getDriverPhone() {
      return driverPhone;
    }

    public String getDriverScore() {
      return driverScore;
    }

    public String getVehicleModel() {
      return vehicleModel;
    }

    public String getVehicleNo() {
      return vehicleNo;
    }

    public String getVirtualPhone4Passenger() {
      return virtualPhone4Passenger;
    }

    public String getVirtualPhone4Purchaser() {
      return virtualPhone4Purchaser;
    }

    public void setDriverLat(double driverLat) {
      this.driverLat = driverLat;
    }

    public void setDriverLng(double driverLng) {
      this.driverLng = driverLng;
    }

    public void setDriverName(String driverName) {
      this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
      this.driverPhone = driverPhone;
    }

    public void setDriverScore(String driverScore) {
      this.driverScore = driverScore;
    }

    public void setVehicleModel(String vehicleModel) {
      this.vehicleModel = vehicleModel;
    }

    public void setVehicleNo(String vehicleNo) {
      this.vehicleNo = vehicleNo;
    }

    public void setVirtualPhone4Passenger(String virtualPhone4Passenger) {
      this.virtualPhone4Passenger = virtualPhone4Passenger;
    }

    public void setVirtualPhone4Purchaser(String virtualPhone4Purchaser) {
      this.virtualPhone4Purchaser = virtualPhone4Purchaser;
    }
  }

  /**
   * Price and payment breakdown, with line items held in the nested Detail list.
   */
  public static class PriceBean implements Serializable {

    private double arrearsPayAmount;
    private String arrearsPrice;
    private String arrearsPricePayMode;
    private int couponDeductibleAmount;
    private String couponId;
    private String couponInvitationCode;
    /**
     * No default value, so getDetail returns null until setDetail is called.
     */
    private List<Detail> detail;
    private double discountPrice;
    private double distance;
    private int duration;
    private int equivalentPrice;
    private String exPayMode;
    private double floatingPrice;
    private double paymentCash;
    private double paymentMd;
    private double paymentModou;
    private String paymentPrice;
    private double paymentScore;
    /**
     * An int, distinct from the String paymentStatus on OrderBean. isPaidArrears reads only this
     * one.
     */
    private int paymentStatus;
    private String totalPrice;

    public double getArrearsPayAmount() {
      return arrearsPayAmount;
    }

    public String getArrearsPrice() {
      return arrearsPrice;
    }

    public String getArrearsPricePayMode() {
      return arrearsPricePayMode;
    }

    public int getCouponDeductibleAmount() {
      return couponDeductibleAmount;
    }

    public String getCouponId() {
      return couponId;
    }

    public String getCouponInvitationCode() {
      return couponInvitationCode;
    }

    public List<Detail> getDetail() {
      return detail;
    }

    public double getDiscountPrice() {
      return discountPrice;
    }

    public double getDistance() {
      return distance;
    }

    public int getDuration() {
      return duration;
    }

    public int getEquivalentPrice() {
      return equivalentPrice;
    }

    public String getExPayMode() {
      return exPayMode;
    }

    public double getFloatingPrice() {
      return floatingPrice;
    }

    public double getPaymentCash() {
      return paymentCash;
    }

    public double getPaymentMd() {
      return paymentMd;
    }

    public double getPaymentModou() {
      return paymentModou;
    }

    public String getPaymentPrice() {
      return paymentPrice;
    }

    public double getPaymentScore() {
      return paymentScore;
    }

    public int getPaymentStatus() {
      return paymentStatus;
    }

    public String getTotalPrice() {
      return totalPrice;
    }

    /**
     * True only when paymentStatus is exactly 1. The default 0 and every other code give false.
     */
    public boolean isPaidArrears() {
      return paymentStatus == 1;
    }

    public void setArrearsPayAmount(double arrearsPayAmount) {
      this.arrearsPayAmount = arrearsPayAmount;
    }

    public void setArrearsPrice(String arrearsPrice) {
      this.arrearsPrice = arrearsPrice;
    }

    public void setArrearsPricePayMode(String arrearsPricePayMode) {
      this.arrearsPricePayMode = arrearsPricePayMode;
    }

    public void setCouponDeductibleAmount(int couponDeductibleAmount) {
      this.couponDeductibleAmount = couponDeductibleAmount;
    }

    public void setCouponId(String couponId) {
      this.couponId = couponId;
    }

    public void setCouponInvitationCode(String couponInvitationCode) {
      this.couponInvitationCode = couponInvitationCode;
    }

    public void setDetail(List<Detail> detail) {
      this.detail = detail;
    }

    public void setDiscountPrice(double discountPrice) {
      this.discountPrice = discountPrice;
    }

    public void setDistance(double distance) {
      this.distance = distance;
    }

    public void setDuration(int duration) {
      this.duration = duration;
    }

    public void setEquivalentPrice(int equivalentPrice) {
      this.equivalentPrice = equivalentPrice;
    }

    public void setExPayMode(String exPayMode) {
      this.exPayMode = exPayMode;
    }

    public void setFloatingPrice(double floatingPrice) {
      this.floatingPrice = floatingPrice;
    }

    public void setPaymentCash(double paymentCash) {
      this.paymentCash = paymentCash;
    }

    public void setPaymentMd(double paymentMd) {
      this.paymentMd = paymentMd;
    }

    public void setPaymentModou(double paymentModou) {
      this.paymentModou = paymentModou;
    }

    public void setPaymentPrice(String paymentPrice) {
      this.paymentPrice = paymentPrice;
    }

    public void setPaymentScore(double paymentScore) {
      this.paymentScore = paymentScore;
    }

    public void setPaymentStatus(int paymentStatus) {
      this.paymentStatus = paymentStatus;
    }

    public void setTotalPrice(String totalPrice) {
      this.totalPrice = totalPrice;
    }

    /**
     * One line item of the price breakdown, with its name and amount both kept as strings.
     */
    public static class Detail implements Serializable {

      private String amount;
      private String name;

      public String getAmount() {
        return amount;
      }

      public String getName() {
        return name;
      }

      public void setAmount(String amount) {
        this.amount = amount;
      }

      public void setName(String name) {
        this.name = name;
      }
    }
  }
}
