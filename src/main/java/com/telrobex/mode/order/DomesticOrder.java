/*
 * Holds one domestic order: ids, times, planned and actual start and end names, a raw status
 * string and a nested PriceBean. The status string is parsed lazily into a DomesticOrderStatus and
 * cached in domesticOrderStatus. getJourneyList, getShowPrice, getShowTime and
 * getCharteredStartAddress all branch on that cached value to choose between planned and actual
 * data, or between price and time fields. The Parcel constructor restores the scalar and string
 * fields, but not price, invoiceRatio, canOpenPrice or the cache.
 */
package com.telrobex.mode.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrobex.base.utils.date.DateFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DomesticOrder implements Serializable, Parcelable {
    /**
     * Rebuilds orders through the protected Parcel constructor; newArray only allocates an array
     * of null slots of the given size.
     */
    public static final Parcelable.Creator<DomesticOrder> CREATOR = new Parcelable.Creator<DomesticOrder>() {
        @Override
        public DomesticOrder createFromParcel(Parcel source) {
            return new DomesticOrder(source);
        }

        @Override
        public DomesticOrder[] newArray(int size) {
            return new DomesticOrder[size];
        }
    };

    /**
     * Cache of the parsed status; null means not yet parsed, and getDomesticOrderStatus fills it
     * from status on demand.
     */
    private DomesticOrderStatus domesticOrderStatus;
    private String invoiceRatio;
    private int carGroupId;
    private int cityId;
    private long companyId;
    private int createTime;
    private String customData;
    /**
     * departureTime and finishedTime are treated as seconds, because getShowTime multiplies them
     * by 1000 before formatting.
     */
    private long departureTime;
    private long dispatchedTime;
    private String endAddress;
    private int endCityId;
    private String endName;
    private long finishedTime;
    private String id;
    private boolean isDisagree;
    private boolean isFixedPrice;
    private String number;
    /**
     * Raw status string; it must match a DomesticOrderStatus name exactly, case included, or it
     * parses to created.
     */
    private String status;
    private String paymentStatus;
    /**
     * Only set through setPrice; getShowPrice dereferences it without a null check, so it must be
     * present before that call.
     */
    private PriceBean price;
    private String realEndAddress;
    private String realEndName;
    private String realStartAddress;
    private String realStartName;
    private int serviceId;
    private String startAddress;
    private String startName;
    private String canOpenPrice;

    /**
     * Reads values in a fixed sequence, so whatever fills the Parcel must write the same types in
     * the same order, or every later field shifts. companyId, departureTime, dispatchedTime and
     * finishedTime are read as int and widened to long. price, invoiceRatio, canOpenPrice and
     * domesticOrderStatus are not read, so they stay null, and the first status-dependent getter
     * parses status afresh.
     */
    protected DomesticOrder(Parcel in) {
        carGroupId = in.readInt();
        cityId = in.readInt();
        companyId = in.readInt();
        createTime = in.readInt();
        customData = in.readString();
        departureTime = in.readInt();
        dispatchedTime = in.readInt();
        endAddress = in.readString();
        endCityId = in.readInt();
        endName = in.readString();
        finishedTime = in.readInt();
        id = in.readString();
        // Booleans take one byte each; any non-zero byte reads as true.
        isDisagree = in.readByte() != 0;
        isFixedPrice = in.readByte() != 0;
        number = in.readString();
        status = in.readString();
        paymentStatus = in.readString();
        realEndAddress = in.readString();
        realEndName = in.readString();
        realStartAddress = in.readString();
        realStartName = in.readString();
        serviceId = in.readInt();
        startAddress = in.readString();
        startName = in.readString();
    }

    public String getCanOpenPrice() {
        return canOpenPrice;
    }

    public int getCarGroupId() {
        return carGroupId;
    }

    /**
     * Returns realStartName for paid or completed orders and startName for every other status; the
     * address fields are not consulted.
     */
    public String getCharteredStartAddress() {
        if (getDomesticOrderStatus() == DomesticOrderStatus.paid
                || getDomesticOrderStatus() == DomesticOrderStatus.completed) {
            return realStartName;
        }
        return startName;
    }

    public int getCityId() {
        return cityId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getCustomData() {
        return customData;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public long getDispatchedTime() {
        return dispatchedTime;
    }

    /**
     * Parsed from status on the first call and then cached. A later setOrderStatus clears the
     * cache; setDomesticOrderStatus replaces it. status must be non-null while the cache
     * is empty, because getOrderStatus switches on it.
     */
    public DomesticOrderStatus getDomesticOrderStatus() {
        if (domesticOrderStatus == null) {
            domesticOrderStatus = DomesticOrderStatus.getOrderStatus(status);
        }
        return domesticOrderStatus;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public int getEndCityId() {
        return endCityId;
    }

    public String getEndName() {
        return endName;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceRatio() {
        return invoiceRatio;
    }

    /**
     * Builds a fresh list on each call. The start name is always added, even when null. The end
     * name is added only when it is non-null and non-empty, so the list holds one or two entries.
     * Example: a paid order with realEndName "" yields a single entry built from realStartName.
     */
    public List<OrderJourney> getJourneyList() {
        List<OrderJourney> journeys = new ArrayList<>();
        //对于status: paid、completed状态，历程列表需要用到实际起终点地址
        if (getDomesticOrderStatus() == DomesticOrderStatus.paid
                || getDomesticOrderStatus() == DomesticOrderStatus.completed) {
            journeys.add(new OrderJourney(realStartName));
            // "".equals(null) is false, so the null test that follows is what keeps a null name
            // out; both checks are needed.
            if (!"".equals(realEndName) && realEndName != null) {
                journeys.add(new OrderJourney(realEndName));
            }
        } else {
            journeys.add(new OrderJourney(startName));
            if (!"".equals(endName) && endName != null) {
                journeys.add(new OrderJourney(endName));
            }
        }
        return journeys;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the raw string, not the enum; code that branches on status goes through
     * getDomesticOrderStatus.
     */
    public String getOrderStatus() {
        return status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public PriceBean getPrice() {
        return price;
    }

    public String getRealEndAddress() {
        return realEndAddress;
    }

    public String getRealEndName() {
        return realEndName;
    }

    public String getRealStartAddress() {
        return realStartAddress;
    }

    public String getRealStartName() {
        return realStartName;
    }

    public int getServiceId() {
        return serviceId;
    }

    /**
     * Example: a completed order with paymentPrice "30" and totalPrice "35" shows "30", while a
     * dispatched one shows "35". The string is returned as stored, without parsing.
     */
    public String getShowPrice() {
        //对于status: paid、completed状态，使用paymentPrice字段
        //其他状态使用totalPrice字段
        if (getDomesticOrderStatus() == DomesticOrderStatus.paid
                || getDomesticOrderStatus() == DomesticOrderStatus.completed) {
            return getPrice().getPaymentPrice();
        } else {
            return getPrice().getTotalPrice();
        }
    }

    /**
     * 根据订单状态返回需要显示给客户的时间，
     * status: feeSubmitted, paid, completed使用finishedTime,
     * 其他状态使用departureTime
     *
     * @return String
     */
    public String getShowTime() {
        //对于status:feeSubmitted, paid, completed,状态需要显示finishedTime
        if (getDomesticOrderStatus() == DomesticOrderStatus.feeSubmitted
                || getDomesticOrderStatus() == DomesticOrderStatus.paid
                || getDomesticOrderStatus() == DomesticOrderStatus.completed) {
            // Seconds times 1000 gives milliseconds, so a finishedTime of 60 becomes 60000L before
            // boxing and formatting. A value that was never set is 0 and is formatted as is.
            return DateFormatUtil.format(Long.valueOf(finishedTime * 1000L));
        } else {
            //其他状态显示departureTime
            return DateFormatUtil.format(Long.valueOf(departureTime * 1000L));
        }
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartName() {
        return startName;
    }

    public boolean isIsDisagree() {
        return isDisagree;
    }

    public boolean isIsFixedPrice() {
        return isFixedPrice;
    }

    public void setCarGroupId(int carGroupId) {
        this.carGroupId = carGroupId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setDepartureTime(int departureTime) {
        this.departureTime = departureTime;
    }

    public void setDispatchedTime(int dispatchedTime) {
        this.dispatchedTime = dispatchedTime;
    }

    /**
     * Replaces the cache without touching status. getOrderStatus can then return a string that
     * disagrees with the enum the display getters use, until setOrderStatus resets the cache.
     */
    public void setDomesticOrderStatus(DomesticOrderStatus domesticOrderStatus) {
        this.domesticOrderStatus = domesticOrderStatus;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndCityId(int endCityId) {
        this.endCityId = endCityId;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setFinishedTime(int finishedTime) {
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

    public void setOrderStatus(String status) {
        this.status = status;
        this.domesticOrderStatus = null;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public void setRealEndAddress(String realEndAddress) {
        this.realEndAddress = realEndAddress;
    }

    public void setRealEndName(String realEndName) {
        this.realEndName = realEndName;
    }

    public void setRealStartAddress(String realStartAddress) {
        this.realStartAddress = realStartAddress;
    }

    public void setRealStartName(String realStartName) {
        this.realStartName = realStartName;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Nested price snapshot whose prices are strings returned exactly as stored. It is
     * Serializable but not Parcelable, and the Parcel constructor does not restore it.
     */
    public static class PriceBean implements Serializable{
        private String arrearsPrice;
        private String couponDeductibleAmount;
        private String couponId;
        private String couponInvitationCode;
        private String detail;
        /**
         * distance and duration are float, but their setters take int, so values set through them
         * are whole numbers.
         */
        private float distance;
        private float duration;
        private int equivalentPrice;
        private String exPayMode;
        private String paymentPrice;
        /**
         * An int, separate from the outer order's String paymentStatus; nothing here keeps the two
         * in step.
         */
        private int paymentStatus;
        private String totalPrice;

        public String getArrearsPrice() {
            return arrearsPrice;
        }

        public String getCouponDeductibleAmount() {
            return couponDeductibleAmount;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponInvitationCode() {
            return couponInvitationCode;
        }

        public String getDetail() {
            return detail;
        }

        public float getDistance() {
            return distance;
        }

        public float getDuration() {
            return duration;
        }

        public int getEquivalentPrice() {
            return equivalentPrice;
        }

        public String getExPayMode() {
            return exPayMode;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setArrearsPrice(String arrearsPrice) {
            this.arrearsPrice = arrearsPrice;
        }

        public void setCouponDeductibleAmount(String couponDeductibleAmount) {
            this.couponDeductibleAmount = couponDeductibleAmount;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponInvitationCode(String couponInvitationCode) {
            this.couponInvitationCode = couponInvitationCode;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setDistance(int distance) {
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

        public void setPaymentPrice(String paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
