/*
 * Groups a user's coupons into four lists by state and tags each item with a state code when its
 * list is read. Each list getter first replaces a null list with an empty one, then writes the
 * list's code into every item: notUse 2, alreadyUse 3, overdue 4, invalid 5. Reading a list
 * therefore mutates its items. getAllInvalid joins the three non-usable lists into a new list
 * without stamping codes. The nested ItemBean can be written to and read from an Android Parcel,
 * and it carries a list of TmsCouponBean entries.
 */
package com.telrobex.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponBean implements Serializable {
    private ArrayList<ItemBean> alreadyUse;
    private ArrayList<ItemBean> invalid;
    private ArrayList<ItemBean> notUse;
    private ArrayList<ItemBean> overdue;

    /**
     * Reads the fields directly rather than through the getters, so each item keeps whatever type
     * it already has. The order is alreadyUse, then overdue, then invalid. A new list is built on
     * each call but holds the same ItemBean objects, so changing an item here changes it in its
     * source list. Null or empty lists are skipped, so the result is an empty list, not null, when
     * all three are missing.
     */
    public ArrayList<ItemBean> getAllInvalid() {
        ArrayList<ItemBean> list = new ArrayList<>();
        if (alreadyUse != null && alreadyUse.size() > 0) {
            list.addAll(alreadyUse);
        }
        if (overdue != null && overdue.size() > 0) {
            list.addAll(overdue);
        }
        if (invalid != null && invalid.size() > 0) {
            list.addAll(invalid);
        }

        return list;
    }

    /**
     * The empty list created here becomes the stored field, so the getter never returns null and
     * items added to the returned list are kept.
     */
    public ArrayList<ItemBean> getAlreadyUse() {
        if (alreadyUse == null) {
            alreadyUse = new ArrayList<>();
        }

        // Re-stamps type 3 on every call, overwriting any type the item held before, including one
        // read back from a Parcel.
        for (ItemBean itemBean : alreadyUse) {
            itemBean.setType(3);
        }
        return alreadyUse;
    }

    public ArrayList<ItemBean> getInvalid() {
        if (invalid == null) {
            invalid = new ArrayList<>();
        }

        for (ItemBean bean : invalid) {
            bean.setType(5);
        }
        return invalid;
    }

    public ArrayList<ItemBean> getNotUse() {
        if (notUse == null) {
            notUse = new ArrayList<>();
        }

        for (ItemBean itemBean : notUse) {
            itemBean.setType(2);
        }
        return notUse;
    }

    /**
     * Declared to return List rather than ArrayList, unlike the other three getters; the object
     * returned is still the stored ArrayList field.
     */
    public List<ItemBean> getOverdue() {
        if (overdue == null) {
            overdue = new ArrayList<>();
        }

        for (ItemBean itemBean : overdue) {
            itemBean.setType(4);
        }
        return overdue;
    }

    /**
     * Setters store the passed list itself, so later changes to that list show through the
     * getters. null is allowed, and the next getter call turns it into an empty list.
     */
    public void setAlreadyUse(ArrayList<ItemBean> alreadyUse) {
        this.alreadyUse = alreadyUse;
    }

    public void setInvalid(ArrayList<ItemBean> invalid) {
        this.invalid = invalid;
    }

    public void setNotUse(ArrayList<ItemBean> notUse) {
        this.notUse = notUse;
    }

    public void setOverdue(ArrayList<ItemBean> overdue) {
        this.overdue = overdue;
    }

    /**
     * Implements both Parcelable and Serializable; the Parcel path writes exactly its five
     * instance fields: detail, num, type, code and couponList.
     */
    public static class ItemBean implements Parcelable, Serializable {
        private String detail;
        private int num;
        private int type;//优惠券类型： 2-未使用 3-已使用 4-已过期 5-已失效
        private String code;
        private List<TmsCouponBean> couponList;//tms优惠券集合
        /**
         * Android looks up this public static field named CREATOR to rebuild single ItemBean
         * objects and arrays of them from a Parcel.
         */
        public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel in) {
                return new ItemBean(in);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };

        public String getCode() {
            return code;
        }

        public List<TmsCouponBean> getCouponList() {
            return couponList;
        }

        public String getDetail() {
            return detail;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCouponList(List<TmsCouponBean> couponList) {
            this.couponList = couponList;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in ItemBean(Parcel): detail, num, type,
            // code, couponList. Reordering either side shifts values into the wrong fields.
            dest.writeString(this.detail);
            dest.writeInt(this.num);
            dest.writeInt(this.type);
            dest.writeString(this.code);
            // writeList stores each TmsCouponBean through Parcel's generic value writer, which
            // uses Java serialization because that class is Serializable rather than Parcelable.
            dest.writeList(this.couponList);
        }

        /**
         * No-argument constructor; fields start as null or 0 until set.
         */
        public ItemBean() {
        }

        protected ItemBean(Parcel in) {
            this.detail = in.readString();
            this.num = in.readInt();
            this.type = in.readInt();
            this.code = in.readString();
            // couponList becomes a fresh ArrayList, which readList fills using TmsCouponBean's
            // class loader so its entries can be deserialized.
            this.couponList = new ArrayList<>();
            in.readList(this.couponList, TmsCouponBean.class.getClassLoader());
        }

        /**
         * Implements only Serializable, so inside a Parcel it travels through Java serialization
         * as part of ItemBean's couponList.
         */
        public static class TmsCouponBean implements Serializable {
            private String code;//优惠券code
            private String couponName;//优惠券名字
            /**
             * couponType and type are int codes with no constants here; nothing in this class ties
             * type to the 2 to 5 codes stamped on ItemBean.
             */
            private int couponType;
            private String detail;
            private String endDate;//截止日期
            private double jianDuoShao;//满减：减多少
            private double manDuoShao;//满减：到多少
            private int num;
            private int type;

            public String getCode() {
                return code;
            }

            public String getCouponName() {
                return couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public String getDetail() {
                return detail;
            }

            public String getEndDate() {
                return endDate;
            }

            public double getJianDuoShao() {
                return jianDuoShao;
            }

            public double getManDuoShao() {
                return manDuoShao;
            }

            public int getNum() {
                return num;
            }

            public int getType() {
                return type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setJianDuoShao(double jianDuoShao) {
                this.jianDuoShao = jianDuoShao;
            }

            public void setManDuoShao(double manDuoShao) {
                this.manDuoShao = manDuoShao;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

    }
}
