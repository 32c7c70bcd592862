/*
 * Holds a price quote made of top-level amounts and proportions plus nested sections: a raw map
 * under didi, one ShenzhouBean with its list of PricesBean, a list of ShouqiBean and a list of
 * RechargeExchangeBean. Most fields are read and written through plain getters and setters. The
 * exception is didi, which is stored as a raw Map<String,Object> and turned into typed DidiBean
 * values only when getDidi is called, by passing each entry through Gson. No method checks ranges
 * or nulls, so unset object fields stay null and unset numbers stay zero.
 */
package com.telrobex.mode.bean;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPriceBean {
    private double ddProportion;
    /**
     * Raw values keyed by string. Only entries whose value is a Map are ever exposed in typed
     * form, through getDidi; any other value stays here and is skipped there.
     */
    private Map<String,Object> didi;
    private double discountPrice;
    private int discountType;
    private double floatCoefficient;
    /**
     * Because of the is prefix, the accessors are isDiscount and setDiscount, not getIsDiscount
     * and setIsDiscount. A mapper that reads fields directly, such as Gson, still sees the name
     * isDiscount.
     */
    private boolean isDiscount;
    private double modou;
    private double modouProportion;
    /**
     * Getter and setter pass this list reference through as is, so a caller that changes the
     * returned list changes this bean's state.
     */
    private List<RechargeExchangeBean> rechargeExchange;
    private double rechargeMoney;
    private double score;
    /**
     * Stays null until setShenzhou is called, so callers of getShenzhou must handle null.
     */
    private ShenzhouBean shenzhou;
    private List<ShouqiBean> shouqi;
    private double sqProportion;
    private double szProportion;

    public double getDdProportion() {
        return ddProportion;
    }

    /**
     * Builds a new typed map on every call from the raw didi map, so each call returns fresh
     * DidiBean objects, and edits to the result never reach didi. For example, didi {"a":
     * {"price": 12.5}, "b": "text"} yields {"a": DidiBean with price 12.5 and every other field 0
     * or null}, while "b" is dropped.
     */
    public Map<String,DidiBean> getDidi() {
        Map<String,DidiBean> didiList=new HashMap<>();
        try {
            // If didi was never set, keySet throws NullPointerException here, the catch below
            // absorbs it, and the caller gets an empty map rather than null.
            for (String selectBook:didi.keySet()){
                Object obj=didi.get(selectBook);
                // A null value or a non-map value fails this instanceof test and is skipped
                // silently, leaving no entry under that key in the result.
                if(obj instanceof Map) {
                    Gson gson = new Gson();
                    // Serialises the map to JSON text such as {"price":12.5,"name":"x"} so Gson
                    // can read it back into a typed object in the next step.
                    String t = gson.toJson((Map)obj, Map.class);
                    // Gson matches JSON keys to DidiBean field names exactly, so "start_price"
                    // fills start_price. Keys with no matching field are ignored, and fields with
                    // no key keep 0 or null.
                    DidiBean item = gson.fromJson(t, DidiBean.class);
                    // Keys come from the source map's key set, so each key is written once and no
                    // entry is overwritten.
                    didiList.put(selectBook,item);
                }
            }
        }catch (Exception e){
            // Any exception ends the whole loop: entries converted before the failing one stay in
            // the returned map and later ones are dropped, with only a stack trace printed.
            e.printStackTrace();
        }
        // Never null: at worst an empty map, or one holding only the entries converted before an
        // error.
        return didiList;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getFloatCoefficient() {
        return floatCoefficient;
    }

    public double getModou() {
        return modou;
    }

    public double getModouProportion() {
        return modouProportion;
    }

    /**
     * May return null if setRechargeExchange was never called.
     */
    public List<RechargeExchangeBean> getRechargeExchange() {
        return rechargeExchange;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public double getScore() {
        return score;
    }

    public ShenzhouBean getShenzhou() {
        return shenzhou;
    }

    /**
     * May return null if setShouqi was never called.
     */
    public List<ShouqiBean> getShouqi() {
        return shouqi;
    }

    public double getSqProportion() {
        return sqProportion;
    }

    public double getSzProportion() {
        return szProportion;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDdProportion(double ddProportion) {
        this.ddProportion = ddProportion;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show up in the next getDidi
     * result.
     */
    public void setDidi(Map<String,Object> didi) {
        this.didi = didi;
    }

    /**
     * Setter for the isDiscount field; the parameter name drops the is prefix to match the
     * discount property that isDiscount() exposes.
     */
    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Stores any int; this class gives the values no meaning and checks no range.
     */
    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setFloatCoefficient(double floatCoefficient) {
        this.floatCoefficient = floatCoefficient;
    }

    public void setModou(double modou) {
        this.modou = modou;
    }

    public void setModouProportion(double modouProportion) {
        this.modouProportion = modouProportion;
    }

    public void setRechargeExchange(List<RechargeExchangeBean> rechargeExchange) {
        this.rechargeExchange = rechargeExchange;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setShenzhou(ShenzhouBean shenzhou) {
        this.shenzhou = shenzhou;
    }

    public void setShouqi(List<ShouqiBean> shouqi) {
        this.shouqi = shouqi;
    }

    public void setSqProportion(double sqProportion) {
        this.sqProportion = sqProportion;
    }

    public void setSzProportion(double szProportion) {
        this.szProportion = szProportion;
    }

    /**
     * Typed view of one didi entry, built only inside getDidi. Its snake_case field names are the
     * keys Gson reads from each entry, so renaming a field changes which key fills it, and an
     * entry key that no longer matches leaves the field at its default.
     */
    public static class DidiBean {
        private String cityid;
        private String code;
        private String dynamic_md5;
        /**
         * A double here, so a map value Gson cannot read as a number makes fromJson throw. That
         * stops getDidi's loop for this entry and every entry after it.
         */
        private double dynamic_price;
        private String name;
        private double normal_unit_price;
        private double price;
        /**
         * Kept as text, unlike the numeric price fields around it.
         */
        private String price_tip;
        private double start_price;

        public String getCityid() {
            return cityid;
        }

        public String getCode() {
            return code;
        }

        public String getDynamic_md5() {
            return dynamic_md5;
        }

        public double getDynamic_price() {
            return dynamic_price;
        }

        public String getName() {
            return name;
        }

        public double getNormal_unit_price() {
            return normal_unit_price;
        }

        public double getPrice() {
            return price;
        }

        public String getPrice_tip() {
            return price_tip;
        }

        public double getStart_price() {
            return start_price;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDynamic_md5(String dynamic_md5) {
            this.dynamic_md5 = dynamic_md5;
        }

        public void setDynamic_price(double dynamic_price) {
            this.dynamic_price = dynamic_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNormal_unit_price(double normal_unit_price) {
            this.normal_unit_price = normal_unit_price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrice_tip(String price_tip) {
            this.price_tip = price_tip;
        }

        public void setStart_price(double start_price) {
            this.start_price = start_price;
        }
    }

    /**
     * One row of the rechargeExchange list, bounding an amount range with minMoney and maxMoney
     * and pairing it with a proportion, a mode string and a remark.
     */
    public static class RechargeExchangeBean {
        /**
         * BigDecimal keeps exact decimal amounts, unlike the double money fields elsewhere in this
         * bean. Comparisons with these bounds should use compareTo, since equals also compares
         * scale.
         */
        private BigDecimal maxMoney;
        private BigDecimal minMoney;
        /**
         * A plain double with no range check; setModianProportion stores whatever it is given.
         */
        private double modianProportion;
        private String rechargeMode;
        private String remark;

        public BigDecimal getMaxMoney() {
            return maxMoney;
        }

        public BigDecimal getMinMoney() {
            return minMoney;
        }

        public double getModianProportion() {
            return modianProportion;
        }

        public String getRechargeMode() {
            return rechargeMode;
        }

        public String getRemark() {
            return remark;
        }

        public void setMaxMoney(BigDecimal maxMoney) {
            this.maxMoney = maxMoney;
        }

        public void setMinMoney(BigDecimal minMoney) {
            this.minMoney = minMoney;
        }

        public void setModianProportion(double modianProportion) {
            this.modianProportion = modianProportion;
        }

        public void setRechargeMode(String rechargeMode) {
            this.rechargeMode = rechargeMode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Groups one estimate: its id, distance, duration and a list of PricesBean options. It is held
     * as a single object, not a list like the shouqi section.
     */
    public static class ShenzhouBean {
        private double distance;
        private double duration;
        private String estimateId;
        /**
         * Null until setPrices is called; getPrices returns this same list reference.
         */
        private List<PricesBean> prices;

        public double getDistance() {
            return distance;
        }

        public double getDuration() {
            return duration;
        }

        public String getEstimateId() {
            return estimateId;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public void setEstimateId(String estimateId) {
            this.estimateId = estimateId;
        }

        public void setPrices(List<PricesBean> prices) {
            this.prices = prices;
        }

        /**
         * One price option inside a ShenzhouBean. It mixes numeric fields with amounts and rates
         * held as text, so the String ones must be parsed before any arithmetic.
         */
        public static class PricesBean {
            private String carGroupId;
            /**
             * Text, not a number, so it cannot be summed with price or startPrice without parsing
             * first.
             */
            private String companyDiscountAmount;
            private String floatFactor;
            private double kilometrePrice;
            private double longDistancePrice;
            private String longDistancePriceLimit;
            private String name;
            private double outCityPrice;
            /**
             * The per-unit rates are Strings while the matching totals, such as kilometrePrice,
             * are doubles.
             */
            private String perKilometrePrice;
            private String perLongDistancePrice;
            private String perTimePrice;
            private double price;
            private String priceType;
            private double productKilometre;
            private double productTime;
            private double startPrice;
            private double timePrice;

            public String getCarGroupId() {
                return carGroupId;
            }

            public String getCompanyDiscountAmount() {
                return companyDiscountAmount;
            }

            public String getFloatFactor() {
                return floatFactor;
            }

            public double getKilometrePrice() {
                return kilometrePrice;
            }

            public double getLongDistancePrice() {
                return longDistancePrice;
            }

            public String getLongDistancePriceLimit() {
                return longDistancePriceLimit;
            }

            public String getName() {
                return name;
            }

            public double getOutCityPrice() {
                return outCityPrice;
            }

            public String getPerKilometrePrice() {
                return perKilometrePrice;
            }

            public String getPerLongDistancePrice() {
                return perLongDistancePrice;
            }

            public String getPerTimePrice() {
                return perTimePrice;
            }

            public double getPrice() {
                return price;
            }

            public String getPriceType() {
                return priceType;
            }

            public double getProductKilometre() {
                return productKilometre;
            }

            public double getProductTime() {
                return productTime;
            }

            public double getStartPrice() {
                return startPrice;
            }

            public double getTimePrice() {
                return timePrice;
            }

            public void setCarGroupId(String carGroupId) {
                this.carGroupId = carGroupId;
            }

            public void setCompanyDiscountAmount(String companyDiscountAmount) {
                this.companyDiscountAmount = companyDiscountAmount;
            }

            public void setFloatFactor(String floatFactor) {
                this.floatFactor = floatFactor;
            }

            public void setKilometrePrice(double kilometrePrice) {
                this.kilometrePrice = kilometrePrice;
            }

            public void setLongDistancePrice(double longDistancePrice) {
                this.longDistancePrice = longDistancePrice;
            }

            public void setLongDistancePriceLimit(String longDistancePriceLimit) {
                this.longDistancePriceLimit = longDistancePriceLimit;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOutCityPrice(double outCityPrice) {
                this.outCityPrice = outCityPrice;
            }

            public void setPerKilometrePrice(String perKilometrePrice) {
                this.perKilometrePrice = perKilometrePrice;
            }

            public void setPerLongDistancePrice(String perLongDistancePrice) {
                this.perLongDistancePrice = perLongDistancePrice;
            }

            public void setPerTimePrice(String perTimePrice) {
                this.perTimePrice = perTimePrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setProductKilometre(double productKilometre) {
                this.productKilometre = productKilometre;
            }

            public void setProductTime(double productTime) {
                this.productTime = productTime;
            }

            public void setStartPrice(double startPrice) {
                this.startPrice = startPrice;
            }

            public void setTimePrice(double timePrice) {
                this.timePrice = timePrice;
            }
        }
    }

    /**
     * One entry of the shouqi list, with a breakdown of fees by distance, duration, hot and night
     * periods, plus tolls and an overall amount. As in PricesBean, some money values are held as
     * text.
     */
    public static class ShouqiBean {
        private double amount;
        private double baseFee;
        /**
         * Text, unlike amount and baseFee, so arithmetic with it needs parsing first.
         */
        private String disMoney;
        private String discount_type;
        private double distance;
        private double distanceFee;
        private double distantFee;
        private double duration;
        private double durationFee;
        /**
         * A String here but a double in DidiBean, so the two same-named fields cannot be copied
         * across without conversion.
         */
        private String dynamic_price;
        private String dynamic_ratio;
        private double emptyDistance;
        private double emptyDriverFee;
        private String groupId;
        private String groupName;
        private double hotDuration;
        private double hotDurationFees;
        private double hotMileage;
        private double hotMileageFees;
        private double nightDuration;
        private double nightDurationFee;
        /**
         * Night rates are text while the matching nightDurationFee and nightMileageFees totals are
         * doubles.
         */
        private String nightDurationPrice;
        private double nightMileage;
        private double nightMileageFees;
        private String nightMileagePrice;
        private String offsetAmount;
        private String overDistancePrice;
        private String pricingInfo;
        private double tolls;

        public double getAmount() {
            return amount;
        }

        public double getBaseFee() {
            return baseFee;
        }

        public String getDisMoney() {
            return disMoney;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public double getDistance() {
            return distance;
        }

        public double getDistanceFee() {
            return distanceFee;
        }

        public double getDistantFee() {
            return distantFee;
        }

        public double getDuration() {
            return duration;
        }

        public double getDurationFee() {
            return durationFee;
        }

        public String getDynamic_price() {
            return dynamic_price;
        }

        public String getDynamic_ratio() {
            return dynamic_ratio;
        }

        public double getEmptyDistance() {
            return emptyDistance;
        }

        public double getEmptyDriverFee() {
            return emptyDriverFee;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public double getHotDuration() {
            return hotDuration;
        }

        public double getHotDurationFees() {
            return hotDurationFees;
        }

        public double getHotMileage() {
            return hotMileage;
        }

        public double getHotMileageFees() {
            return hotMileageFees;
        }

        public double getNightDuration() {
            return nightDuration;
        }

        public double getNightDurationFee() {
            return nightDurationFee;
        }

        public String getNightDurationPrice() {
            return nightDurationPrice;
        }

        public double getNightMileage() {
            return nightMileage;
        }

        public double getNightMileageFees() {
            return nightMileageFees;
        }

        public String getNightMileagePrice() {
            return nightMileagePrice;
        }

        public String getOffsetAmount() {
            return offsetAmount;
        }

        public String getOverDistancePrice() {
            return overDistancePrice;
        }

        public String getPricingInfo() {
            return pricingInfo;
        }

        public double getTolls() {
            return tolls;
        }

        /**
         * Stores the value as given; nothing recomputes amount from the separate fee fields, so
         * keeping them consistent is up to the caller.
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBaseFee(double baseFee) {
            this.baseFee = baseFee;
        }

        public void setDisMoney(String disMoney) {
            this.disMoney = disMoney;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDistanceFee(double distanceFee) {
            this.distanceFee = distanceFee;
        }

        public void setDistantFee(double distantFee) {
            this.distantFee = distantFee;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public void setDurationFee(double durationFee) {
            this.durationFee = durationFee;
        }

        public void setDynamic_price(String dynamic_price) {
            this.dynamic_price = dynamic_price;
        }

        public void setDynamic_ratio(String dynamic_ratio) {
            this.dynamic_ratio = dynamic_ratio;
        }

        public void setEmptyDistance(double emptyDistance) {
            this.emptyDistance = emptyDistance;
        }

        public void setEmptyDriverFee(double emptyDriverFee) {
            this.emptyDriverFee = emptyDriverFee;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHotDuration(double hotDuration) {
            this.hotDuration = hotDuration;
        }

        public void setHotDurationFees(double hotDurationFees) {
            this.hotDurationFees = hotDurationFees;
        }

        public void setHotMileage(double hotMileage) {
            this.hotMileage = hotMileage;
        }

        public void setHotMileageFees(double hotMileageFees) {
            this.hotMileageFees = hotMileageFees;
        }

        public void setNightDuration(double nightDuration) {
            this.nightDuration = nightDuration;
        }

        public void setNightDurationFee(double nightDurationFee) {
            this.nightDurationFee = nightDurationFee;
        }

        public void setNightDurationPrice(String nightDurationPrice) {
            this.nightDurationPrice = nightDurationPrice;
        }

        public void setNightMileage(double nightMileage) {
            this.nightMileage = nightMileage;
        }

        public void setNightMileageFees(double nightMileageFees) {
            this.nightMileageFees = nightMileageFees;
        }

        public void setNightMileagePrice(String nightMileagePrice) {
            this.nightMileagePrice = nightMileagePrice;
        }

        public void setOffsetAmount(String offsetAmount) {
            this.offsetAmount = offsetAmount;
        }

        public void setOverDistancePrice(String overDistancePrice) {
            this.overDistancePrice = overDistancePrice;
        }

        public void setPricingInfo(String pricingInfo) {
            this.pricingInfo = pricingInfo;
        }

        /**
         * Defaults to 0 when never set, which cannot be told apart from a real zero toll.
         */
        public void setTolls(double tolls) {
            this.tolls = tolls;
        }
    }
}
