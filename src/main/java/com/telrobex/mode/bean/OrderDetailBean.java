/*
 * Carries the data of one order as mutable, serializable fields, with a nested serializable class
 * for each stop in the passPlacesValue list. Most methods read or write one field unchanged. A few
 * add logic: the insurance product name and the departure and arrival service-city names fall back
 * to other values when empty, and the aboard-date pair picks between two time fields by orderType.
 * Because that pair reads orderType at call time, setOrderType must run before setAboardDate, or
 * the date lands in the other field. No field is validated, and object fields stay null until set.
 */
package com.telrobex.mode.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    /**
     * The only field with an initializer, so a newly built instance reports isShowTip() as true
     * until setShowTip(false) runs. Java deserialization of a Serializable class runs no field
     * initializers, so a deserialized bean keeps whatever value was saved.
     */
    private boolean isShowTip = true;

    /**
     * Public constants with consecutive values 1000, 1001 and 1002; as static fields they belong
     * to the class, not to any instance, so Java serialization never writes them.
     */
    public static final int TYPE_SELF = 1000;
    public static final int TYPE_HUANG = 1001;
    public static final int TYPE_MULACAR = 1002;

    /**
     * id and sn are independent strings with no link kept between them; like every object field
     * here, they stay null until their setter runs.
     */
    private String id;
    private String sn;
    /**
     * Up to three contacts are stored as parallel name, phone and area-code fields, the first
     * unsuffixed and the others suffixed 2 and 3. Nothing keeps a slot complete, so a name can be
     * set while its phone stays null.
     */
    private String userName;
    private String userPhone;
    private String userAreaCode;
    private String userName2;
    private String userPhone2;
    private String userAreaCode2;
    private String userName3;
    private String userPhone3;
    private String userAreaCode3;
    /**
     * Passenger and vehicle counts are ints that read 0 when never set; the setters accept any
     * value, negative ones included.
     */
    private int adultNum;
    private int childNum;
    private int sonCarNum;
    private String weChatNo;
    /**
     * Each service city is an id plus a name held separately. Only the name getters add logic,
     * falling back to the matching address when the name is empty, and no code keeps the id and
     * name in step.
     */
    private String depServiceCityId;
    private String depServiceCityName;
    private String arrServiceCityId;
    private String arrServiceCityName;
    /**
     * General service time, read and written by the aboard-date accessors whenever orderType is
     * not 3.
     */
    private String serviceTime;
    private String orderScore;
    private String driverName;
    private String driverCode;
    private String driverMobile;

    private int orderClass;
    /**
     * The only double among the prices, since priceTotal, couponPrice, modouPrice and modianPrice
     * are strings. Any arithmetic that mixes them needs the caller to parse the strings first and
     * to handle a blank or non-numeric value there.
     */
    private double priceChannel;
    private String priceTotal;
    /**
     * Both statuses are plain ints that default to 0; OrderStatus converts status strings, not
     * ints, so nothing in this class maps these numbers to its constants.
     */
    private int payStatus;
    private int orderStatus;
    /**
     * The field name already starts with get, so its accessors are getGetOrderTime and
     * setGetOrderTime.
     */
    private String getOrderTime;
    private int insuranceNumber;
    private String orderCancel;
    private String driverId;
    /**
     * Drives getAboardDate and setAboardDate: the value 3, which is the code of
     * OrderType.Chartered, selects depServiceTime, and any other value, including the unset
     * default 0, selects serviceTime. Changing it after a date is set changes which field later
     * reads see.
     */
    private int orderType;
    private String snapshotUrl;
    private String startImg;
    /**
     * Departure, arrival and boarding places each come as a triple of address, detail and poi
     * strings, with one accessor pair per field; depAddress and arrAddress also serve as fallbacks
     * in the service-city name getters.
     */
    private String depAddress;
    private String depAddressDetail;
    private String depAddressPoi;

    private String arrAddress;
    private String baggageTotal;
    private String driverImage;
    private String arrAddressDetail;
    private String arrAddressPoi;
    private String boardingAddress;
    private String boardingAddressDetail;
    private String boardingAddressPoi;
    private String flightNo;
    private String flightDepTime;
    /**
     * arrServiceTime and depServiceTime are separate from serviceTime. depServiceTime is the field
     * the aboard-date accessors use when orderType is 3, while arrServiceTime is only stored.
     */
    private String arrServiceTime;
    private String depServiceTime;
    private String arrServiceDate;
    private String arrCityName;
    private String depCityName;
    private String briefly;
    private String userRemark;
    /**
     * When this is null or empty, getInsureProdName returns a fixed default name instead, and the
     * field itself is left as it was.
     */
    private String insureProdName;
    private int insure;
    private int time;
    private String seatTotal;
    private String email;
    private String couponPrice;
    private String completeTimeString;
    /**
     * Held as a long, so second counts past the int limit of 2147483647 are stored without
     * overflow.
     */
    private long intervalSecond;
    /**
     * Null until setPassPlacesValue runs. The setter keeps the caller's list reference, so later
     * changes to that list show through this bean, and the getter hands out the same reference.
     * For Java serialization to succeed, the list implementation must itself be Serializable, as
     * ArrayList is, along with each PassPlacesValueBean it holds.
     */
    private List<PassPlacesValueBean> passPlacesValue;
    private String parentId;


    private String routeIntroduce;
    private String routeImages;
    private String routeTitle;
    private int routeDays;
    private String modouPrice;
    private String modianPrice;
    private int type;

    /**
     * Stored as a double that reads 0.0 when never set.
     */
    private double repayArrears;

    public double getPriceChannel() {
        return priceChannel;
    }

    public void setPriceChannel(double priceChannel) {
        this.priceChannel = priceChannel;
    }


    public String getBaggageTotal() {
        return baggageTotal;
    }

    public void setBaggageTotal(String baggageTotal) {
        this.baggageTotal = baggageTotal;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }


    public String getDepAddress() {
        return depAddress;
    }

    public void setDepAddress(String depAddress) {
        this.depAddress = depAddress;
    }

    public String getDepAddressDetail() {
        return depAddressDetail;
    }

    public void setDepAddressDetail(String depAddressDetail) {
        this.depAddressDetail = depAddressDetail;
    }

    public String getDepAddressPoi() {
        return depAddressPoi;
    }

    public void setDepAddressPoi(String depAddressPoi) {
        this.depAddressPoi = depAddressPoi;
    }

    public String getArrAddress() {
        return arrAddress;
    }

    public void setArrAddress(String arrAddress) {
        this.arrAddress = arrAddress;
    }

    public String getArrAddressDetail() {
        return arrAddressDetail;
    }

    public void setArrAddressDetail(String arrAddressDetail) {
        this.arrAddressDetail = arrAddressDetail;
    }

    public String getArrAddressPoi() {
        return arrAddressPoi;
    }

    public void setArrAddressPoi(String arrAddressPoi) {
        this.arrAddressPoi = arrAddressPoi;
    }

    public String getBoardingAddress() {
        return boardingAddress;
    }

    public void setBoardingAddress(String boardingAddress) {
        this.boardingAddress = boardingAddress;
    }

    public String getBoardingAddressDetail() {
        return boardingAddressDetail;
    }

    public void setBoardingAddressDetail(String boardingAddressDetail) {
        this.boardingAddressDetail = boardingAddressDetail;
    }

    public String getBoardingAddressPoi() {
        return boardingAddressPoi;
    }

    public void setBoardingAddressPoi(String boardingAddressPoi) {
        this.boardingAddressPoi = boardingAddressPoi;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlightDepTime() {
        return flightDepTime;
    }

    public void setFlightDepTime(String flightDepTime) {
        this.flightDepTime = flightDepTime;
    }

    public String getArrServiceTime() {
        return arrServiceTime;
    }

    public void setArrServiceTime(String arrServiceTime) {
        this.arrServiceTime = arrServiceTime;
    }

    public String getDepServiceTime() {
        return depServiceTime;
    }

    public void setDepServiceTime(String depServiceTime) {
        this.depServiceTime = depServiceTime;
    }

    public String getArrCityName() {
        return arrCityName;
    }

    public void setArrCityName(String arrCityName) {
        this.arrCityName = arrCityName;
    }

    public String getDepCityName() {
        return depCityName;
    }

    public void setDepCityName(String depCityName) {
        this.depCityName = depCityName;
    }

    public String getBriefly() {
        return briefly;
    }

    public void setBriefly(String briefly) {
        this.briefly = briefly;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so in either case a
     * fixed default product name is returned. Text made only of spaces counts as present and is
     * returned as is. The default is not written back into the field.
     */
    public String getInsureProdName() {
        if (TextUtils.isEmpty(insureProdName)) {
            return "远航假期境外意外险";
        }
        return insureProdName;
    }

    public int getInsure() {
        return insure;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setInsure(int insure) {
        this.insure = insure;
    }

    /**
     * Returns depServiceCityName unless it is null or empty, and otherwise depAddress; for
     * example, a name of "" with depAddress "Terminal 2" returns "Terminal 2". The fallback itself
     * is not checked, so if depAddress is also unset the result is null.
     */
    public String getDepServiceCityName() {
        if (TextUtils.isEmpty(depServiceCityName)) {
            return depAddress;
        }
        return depServiceCityName;
    }

    public void setDepServiceCityName(String depServiceCityName) {
        this.depServiceCityName = depServiceCityName;
    }

    /**
     * Follows the same rule as the departure getter, using arrAddress: a null or empty name yields
     * arrAddress, which may itself be null.
     */
    public String getArrServiceCityName() {
        if (TextUtils.isEmpty(arrServiceCityName)) {
            return arrAddress;
        }
        return arrServiceCityName;
    }

    public void setArrServiceCityName(String arrServiceCityName) {
        this.arrServiceCityName = arrServiceCityName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAreaCode() {
        return userAreaCode;
    }

    public void setUserAreaCode(String userAreaCode) {
        this.userAreaCode = userAreaCode;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public String getUserPhone2() {
        return userPhone2;
    }

    public void setUserPhone2(String userPhone2) {
        this.userPhone2 = userPhone2;
    }

    public String getUserAreaCode2() {
        return userAreaCode2;
    }

    public void setUserAreaCode2(String userAreaCode2) {
        this.userAreaCode2 = userAreaCode2;
    }

    public String getUserName3() {
        return userName3;
    }

    public void setUserName3(String userName3) {
        this.userName3 = userName3;
    }

    public String getUserPhone3() {
        return userPhone3;
    }

    public void setUserPhone3(String userPhone3) {
        this.userPhone3 = userPhone3;
    }

    public String getUserAreaCode3() {
        return userAreaCode3;
    }

    public void setUserAreaCode3(String userAreaCode3) {
        this.userAreaCode3 = userAreaCode3;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getSonCarNum() {
        return sonCarNum;
    }

    public void setSonCarNum(int sonCarNum) {
        this.sonCarNum = sonCarNum;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        this.weChatNo = weChatNo;
    }

    public String getDepServiceCityId() {
        return depServiceCityId;
    }

    public void setDepServiceCityId(String depServiceCityId) {
        this.depServiceCityId = depServiceCityId;
    }

    public String getArrServiceCityId() {
        return arrServiceCityId;
    }

    public void setArrServiceCityId(String arrServiceCityId) {
        this.arrServiceCityId = arrServiceCityId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOrderScore() {
        return orderScore;
    }

    public void setOrderScore(String orderScore) {
        this.orderScore = orderScore;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public int getOrderClass() {
        return orderClass;
    }

    public void setOrderClass(int orderClass) {
        this.orderClass = orderClass;
    }


    public String getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGetOrderTime() {
        return getOrderTime;
    }

    public void setGetOrderTime(String getOrderTime) {
        this.getOrderTime = getOrderTime;
    }

    public String getOrderCancel() {
        return orderCancel;
    }

    public void setOrderCancel(String orderCancel) {
        this.orderCancel = orderCancel;
    }

    public int getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(int insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }


    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getStartImg() {
        return startImg;
    }

    public void setStartImg(String startImg) {
        this.startImg = startImg;
    }

    public String getArrServiceDate() {
        return arrServiceDate;
    }

    public void setArrServiceDate(String arrServiceDate) {
        this.arrServiceDate = arrServiceDate;
    }

    /**
     * Chooses the field by orderType at call time. For example, orderType 3 returns depServiceTime
     * and orderType 1 returns serviceTime, even when the chosen field is null and the other one
     * holds a value.
     */
    public String getAboardDate() {
        if (getOrderType() == 3) {
            return getDepServiceTime();
        }
        return getServiceTime();
    }

    /**
     * Writes into the same field that getAboardDate would read for the current orderType, so set
     * orderType first. If orderType is 0 here and later becomes 3, getAboardDate reads
     * depServiceTime and no longer sees the date that went into serviceTime.
     */
    public void setAboardDate(String aboardDate) {
        if (getOrderType() == 3) {
            setDepServiceTime(aboardDate);
        } else {
            setServiceTime(aboardDate);
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSeatTotal() {
        return seatTotal;
    }

    public void setSeatTotal(String seatTotal) {
        this.seatTotal = seatTotal;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCompleteTimeString() {
        return completeTimeString;
    }

    public void setCompleteTimeString(String completeTimeString) {
        this.completeTimeString = completeTimeString;
    }

    public long getIntervalSecond() {
        return intervalSecond;
    }

    public void setIntervalSecond(long intervalSecond) {
        this.intervalSecond = intervalSecond;
    }

    public List<PassPlacesValueBean> getPassPlacesValue() {
        return passPlacesValue;
    }

    public void setPassPlacesValue(List<PassPlacesValueBean> passPlacesValue) {
        this.passPlacesValue = passPlacesValue;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRouteIntroduce() {
        return routeIntroduce;
    }

    public void setRouteIntroduce(String routeIntroduce) {
        this.routeIntroduce = routeIntroduce;
    }

    public String getRouteImages() {
        return routeImages;
    }

    public void setRouteImages(String routeImages) {
        this.routeImages = routeImages;
    }

    public String getRouteTitle() {
        return routeTitle;
    }

    public void setRouteTitle(String routeTitle) {
        this.routeTitle = routeTitle;
    }

    public int getRouteDays() {
        return routeDays;
    }

    public void setRouteDays(int routeDays) {
        this.routeDays = routeDays;
    }

    public String getModouPrice() {
        return modouPrice;
    }

    public void setModouPrice(String modouPrice) {
        this.modouPrice = modouPrice;
    }

    public String getModianPrice() {
        return modianPrice;
    }

    public void setModianPrice(String modianPrice) {
        this.modianPrice = modianPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    public City getDepCity() {
        return null;
    }

    public double getRepayArrears() {
        return repayArrears;
    }

    public void setRepayArrears(double repayArrears) {
        this.repayArrears = repayArrears;
    }

    /**
     * One stop in passPlacesValue, with every field a string. Because it is static and nested, it
     * holds no reference to an OrderDetailBean and serializes on its own.
     */
    public static class PassPlacesValueBean implements Serializable {

        /**
         * Three city references (other, own and around), each an id and a name stored separately,
         * with no check that an id and its name belong together.
         */
        private String otherCityId;
        private String otherCityName;
        private String cityId;
        private String cityName;
        private String scope;
        /**
         * distance, travelHour and sort are text, so comparing them as stored is lexical: sorting
         * entries by sort as strings puts "10" before "9". Numbers must be parsed before any
         * ordering or arithmetic.
         */
        private String distance;
        /**
         * Payment type, its value, date and week are four independent strings; the class neither
         * derives one from another nor validates them.
         */
        private String payType;
        private String payTypeValue;
        private String payDate;
        private String payWeek;
        private String recommend;
        private String travelHour;
        private String aroundCityId;
        private String aroundCityName;
        private String sort;

        public String getOtherCityId() {
            return otherCityId;
        }

        public String getOtherCityName() {
            return otherCityName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getScope() {
            return scope;
        }

        public String getDistance() {
            return distance;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTypeValue() {
            return payTypeValue;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayWeek() {
            return payWeek;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getTravelHour() {
            return travelHour;
        }

        public String getAroundCityId() {
            return aroundCityId;
        }

        public String getAroundCityName() {
            return aroundCityName;
        }

        public String getSort() {
            return sort;
        }

        public void setOtherCityId(String otherCityId) {
            this.otherCityId = otherCityId;
        }

        public void setOtherCityName(String otherCityName) {
            this.otherCityName = otherCityName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayTypeValue(String payTypeValue) {
            this.payTypeValue = payTypeValue;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayWeek(String payWeek) {
            this.payWeek = payWeek;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setTravelHour(String travelHour) {
            this.travelHour = travelHour;
        }

        public void setAroundCityId(String aroundCityId) {
            this.aroundCityId = aroundCityId;
        }

        public void setAroundCityName(String aroundCityName) {
            this.aroundCityName = aroundCityName;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
