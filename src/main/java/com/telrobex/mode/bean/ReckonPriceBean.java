/*
 * Carries a fare estimate: estimate id, distance, duration, float coefficient, discount details,
 * the modou spent and its share, per-option price breakdowns in PricesBean, and recharge bonus
 * tiers in RechargeExchangeBean. The class stores these values without computing them, with one
 * exception: getLargessScale finds the tier that holds a recharge amount and turns that tier's
 * proportion into a bonus rate.
 */
package com.telrobex.mode.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReckonPriceBean {

    //是否有折扣
    private boolean isDiscount;

    private String estimateId;
    /**
     * distance and duration are plain doubles; this class applies no unit conversion to them.
     */
    private double distance;
    private double duration;
    private double floatCoefficient;
    /**
     * discountPrice and discountType are kept side by side; the class neither interprets the type
     * code nor applies the price.
     */
    private double discountPrice;
    private int discountType;
    /**
     * A stored value only; getLargessScale takes its amount as an argument and never reads this
     * field.
     */
    private double rechargeMoney;
    /**
     * 此次费用使用的魔豆
     */
    private double modou;
    /**
     * 此次费用使用的魔豆比例
     */
    private double modouProportion;

    /**
     * One entry per price option; setPrices stores the list reference it is given.
     */
    private List<PricesBean> prices;
    /**
     * 充值送魔豆的比例
     */
    private List<RechargeExchangeBean> rechargeExchange;

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getDistance() {
        return distance;
    }

    public double getDuration() {
        return duration;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public double getFloatCoefficient() {
        return floatCoefficient;
    }

    /**
     * 先判断金额所在范围，然后返回该档位的赠送比例减一，不在任何档位时返回 0
     *
     * @param rechargeMoney 充值金额
     * @return 赠送魔玛币比例
     */
    public BigDecimal getLargessScale(BigDecimal rechargeMoney) {
        // Requires setRechargeExchange to have supplied a non-null list with non-null bounds.
        // Tiers are scanned in list order, and the first one with minMoney <= amount <= maxMoney
        // wins, both bounds inclusive. The rate is modianProportion minus one: proportion 1.2
        // yields 0.2, and 1.0 yields 0. BigDecimal.valueOf(double) goes through the double's
        // shortest decimal string, so 1.2 becomes exactly 1.2 and the result is exactly 0.2.
        for (RechargeExchangeBean dateBean : rechargeExchange) {
            if (dateBean.getMinMoney().compareTo(rechargeMoney) == 1 || dateBean.getMaxMoney().compareTo(rechargeMoney) == -1) {
                // 充值金额不在此档位
                continue;
            }
            return BigDecimal.valueOf(dateBean.getModianProportion()).subtract(BigDecimal.valueOf(1));
        }

        // Reached when no tier covers the amount, including when the list is empty, so the rate is
        // 0.
        return BigDecimal.valueOf(0);
    }

    public double getModou() {
        return modou;
    }

    public double getModouProportion() {
        return modouProportion;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public List<RechargeExchangeBean> getRechargeExchange() {
        return rechargeExchange;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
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

    public void setFloatCoefficient(double floatCoefficient) {
        this.floatCoefficient = floatCoefficient;
    }

    public void setModou(double modou) {
        this.modou = modou;
    }

    public void setModouProportion(double modouProportion) {
        this.modouProportion = modouProportion;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    public void setRechargeExchange(List<RechargeExchangeBean> rechargeExchange) {
        this.rechargeExchange = rechargeExchange;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    /**
     * Price breakdown for one vehicle group or price type, identified by carGroupId, name and
     * priceType. Totals such as price, kilometrePrice, outCityPrice, longDistancePrice and
     * timePrice are doubles. Per-unit rates, limits, floatFactor and companyDiscountAmount are
     * held as Strings, so callers receive those as text.
     */
    public static class PricesBean {

        private String priceType;
        private double startPrice; //首公里价格

        private String perKilometrePrice; //续公里价格


        private double longDistancePrice; //长途费

        private double timePrice; //时间费

        private String floatFactor; //浮动因子

        /**
         * Held as a String, unlike discountPrice on the outer bean, which is a double.
         */
        private String companyDiscountAmount; //折扣金额

        private String carGroupId;
        private String name;
        private String perTimePrice; //时长费单位

        private double productKilometre; //计费基准里程

        private double productTime; //计费基准时间

        private String longDistancePriceLimit; //长途费单位

        private String perLongDistancePrice; //超出长途费单位

        private double outCityPrice; //外公里费总价


        /**
         * The single overall total for this option; the component totals beside it are not summed
         * here.
         */
        private double price;     //价格

        private double kilometrePrice; //公里费总价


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

    /**
     * 充值赠送魔豆比例
     */
    public class RechargeExchangeBean {

        /**
         * Because RechargeExchangeBean is a non-static inner class, each instance holds a
         * reference to an enclosing ReckonPriceBean and can only be built through one, as
         * outer.new RechargeExchangeBean(); PricesBean, by contrast, is static.
         */
        private BigDecimal maxMoney;
        private BigDecimal minMoney;
        /**
         * The multiplier from which getLargessScale subtracts one; it is a double, while the tier
         * bounds are BigDecimal.
         */
        private double modianProportion;
        private String remark;
        /**
         * A text code using the same 1, 2, 3 numbering as the int constants in RechargeType, so
         * comparing the two needs a conversion.
         */
        private String rechargeMode; // 充值方式 1-微信 2-支付宝 3-天马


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

}
