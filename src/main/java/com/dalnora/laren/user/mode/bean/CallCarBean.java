/*
 * Collects car options for a ride request, each holding an ordered list of prices that can carry
 * child prices of their own. The getters return the live lists, so callers add to or reorder them
 * directly. A Price answers minimum and maximum queries over its direct children and falls back to
 * its own values when it has none. builderPlatform writes a price as one record of a comma-joined
 * text. Car and Price each keep a public view field, so an item view can be linked to the data it
 * shows.
 */
package com.dalnora.laren.user.mode.bean;

import android.view.View;

import com.dalnora.laren.user.ui.view.CarPriceItemView;
import com.telrobex.mode.bean.CarPriceBean;

import java.util.ArrayList;
import java.util.List;

public class CallCarBean {
    /**
     * Kept in insertion order; getCarList returns this same list, not a copy.
     */
    private final List<Car> carList = new ArrayList<Car>();

    public CallCarBean() {
    }

    public void addCar(Car car) {
        carList.add(car);
    }

    public List<Car> getCarList() {
        return carList;
    }

    public static class Car {
        private String name;
        private int curPosition;
        private ImageRes imageRes;
        private int sort;
        /**
         * Filled by addPrice and returned live by getPriceList.
         */
        private final List<Price> priceList = new ArrayList<Price>();
        public View view;

        public Car() {
        }

        public void addPrice(Price price) {
            priceList.add(price);
        }

        public int getCurPosition() {
            return curPosition;
        }

        public ImageRes getImageRes() {
            return imageRes;
        }

        public String getName() {
            return name;
        }

        public List<Price> getPriceList() {
            return priceList;
        }

        public int getSort() {
            return sort;
        }

        public void setCurPosition(int curPosition) {
            this.curPosition = curPosition;
        }

        public void setImageRes(ImageRes imageRes) {
            this.imageRes = imageRes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    public static class Price {
        private String platform;
        private String carId;
        private String carName;
        private String name;
        private String priceMd5;
        private int sort;
        private ImageRes imageRes;
        private double totalPrice;
        private double outCityPrice;
        private double offerTotalPrice;
        private CarPriceBean carPriceBean;
        /**
         * Optional sub-prices. A null or empty list makes the min and max helpers return this
         * price's own values.
         */
        private List<Price> childs;
        /**
         * These defaults keep the discount at zero and the factor non-null until a setter runs.
         */
        private double discountMoney = 0;
        private String floatFactor = "";
        /**
         * Set by callers through setMinPrice; nothing in this class computes it.
         */
        private boolean isMinPrice;
        public CarPriceItemView view;

        /**
         * Appends platform:carId:priceMd5:offerTotalPrice:name, adding a leading comma only when
         * the builder already has content. Two prices written to one empty builder give, for
         * example, a:1:h1:30.0:x,b:2:h2:42.5:y. The double prints with a decimal point, and a null
         * field prints as null.
         */
        public void builderPlatform(StringBuilder sb) {
            sb.append(sb.length() > 0 ? "," : "");
            sb.append(platform);
            sb.append(":");
            sb.append(carId);
            sb.append(":");
            sb.append(priceMd5);
            sb.append(":");
            sb.append(offerTotalPrice);
            sb.append(":");
            sb.append(name);
        }

        public String getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public CarPriceBean getCarPriceBean() {
            return carPriceBean;
        }

        public List<Price> getChilds() {
            return childs;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public String getFloatFactor() {
            return floatFactor;
        }

        public ImageRes getImageRes() {
            return imageRes;
        }

        /**
         * Returns the highest offerTotalPrice among the direct children; grandchildren are not
         * visited. The strict comparison keeps the first of equal maxima, so children 30, 45 and
         * 40 give 45. A null or empty childs returns this price's own offerTotalPrice.
         */
        public double getMaxOfferTotalPrice() {
            Price max = null;
            if (childs != null) {
                for (Price price : childs) {
                    if (max == null || price.getOfferTotalPrice() > max.getOfferTotalPrice()) {
                        max = price;
                    }
                }
                if (max != null) {
                    return max.getOfferTotalPrice();
                }
            }

            return offerTotalPrice;
        }

        /**
         * The same scan over totalPrice: the largest child total, or this price's own total when
         * there are no children.
         */
        public double getMaxTotalPrice() {
            Price max = null;
            if (childs != null) {
                for (Price price : childs) {
                    if (max == null || price.getTotalPrice() > max.getTotalPrice()) {
                        max = price;
                    }
                }
                if (max != null) {
                    return max.getTotalPrice();
                }
            }

            return totalPrice;
        }

        /**
         * Returns the lowest child offerTotalPrice, so children 30, 45 and 40 give 30. With no
         * children it returns this price's own value.
         */
        public double getMinOfferTotalPrice() {
            Price min = null;
            if (childs != null) {
                for (Price price : childs) {
                    if (min == null || price.getOfferTotalPrice() < min.getOfferTotalPrice()) {
                        min = price;
                    }
                }
                if (min != null) {
                    return min.getOfferTotalPrice();
                }
            }

            return offerTotalPrice;
        }

        public String getName() {
            return name;
        }

        public double getOfferTotalPrice() {
            return offerTotalPrice;
        }

        public double getOutCityPrice() {
            return outCityPrice;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPriceMd5() {
            return priceMd5;
        }

        public int getSort() {
            return sort;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public boolean isMinPrice() {
            return isMinPrice;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarPriceBean(CarPriceBean carPriceBean) {
            this.carPriceBean = carPriceBean;
        }

        public void setChilds(List<Price> childs) {
            this.childs = childs;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public void setFloatFactor(String floatFactor) {
            this.floatFactor = floatFactor;
        }

        public void setImageRes(ImageRes imageRes) {
            this.imageRes = imageRes;
        }

        public void setMinPrice(boolean minPrice) {
            isMinPrice = minPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfferTotalPrice(double offerTotalPrice) {
            this.offerTotalPrice = offerTotalPrice;
        }

        public void setOutCityPrice(double outCityPrice) {
            this.outCityPrice = outCityPrice;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPriceMd5(String priceMd5) {
            this.priceMd5 = priceMd5;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Holds two ints, all and one, set together in the constructor and changeable afterwards.
     */
    public static class ImageRes {
        private int all;
        private int one;

        public ImageRes(int all, int one) {
            this.all = all;
            this.one = one;
        }

        public int getAll() {
            return all;
        }

        public int getOne() {
            return one;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setOne(int one) {
            this.one = one;
        }
    }
}
