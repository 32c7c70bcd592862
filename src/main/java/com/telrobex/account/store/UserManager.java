/*
 * Static store for the logged-in user, token, real-name info, home-page config and a lazily built
 * TravelApi. currentUser is written through to UserPrefs on set and loaded from there on first
 * read. The token, real-name info and home config live only in memory and are lost when the
 * process dies. getUserHome and getRealNameInfo create empty objects on first use, so callers can
 * read them before any data is set.
 */
package com.telrobex.account.store;

import com.telrobex.account.TravelApi;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.bean.RealNameVerifyInfo;
import com.telrobex.mode.bean.User;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.retrofit.RetrofitClient;

import java.util.Collections;

/**
 * 用户数据存储
 */
public class UserManager {

    private static User currentUser;

    /**
     * Kept only in memory, and clearSession leaves it unchanged.
     */
    private static String token;

    private static TravelApi apiService;

    /**
     * 实名认证信息
     */
    private static RealNameVerifyInfo realNameInfo;

    /**
     * 用户首页信息
     */
    private static UserHomeBean userHome;

    public static void setCurrentUser(User currentUser) {
        UserManager.currentUser = currentUser;
        UserPrefs.saveUser(currentUser);
    }

    public static TravelApi getApiService() {
        if (apiService == null) {
            RetrofitClient retrofitClient = RetrofitClient.getInstance();
            // Built once from the RetrofitClient singleton and reused by every later call.
            apiService = retrofitClient.create(TravelApi.class);
        }
        return apiService;
    }

    public static UserHomeBean getUserHome() {
        // Builds a placeholder with empty sub-objects and empty lists, so callers can read nested
        // config without null checks. After setUserHome(null), the next call builds a new
        // placeholder.
        if (userHome == null) {
            userHome = new UserHomeBean();
            UserHomeBean.BuyConfigBean buyConfigBean = new UserHomeBean.BuyConfigBean();
            userHome.setBuyConfig(buyConfigBean);

            UserHomeBean.BannerConfigBean bannerConfigBean = new UserHomeBean.BannerConfigBean();
            userHome.setBannerConfig(bannerConfigBean);

            userHome.setAdConfigList(Collections.emptyList());
            userHome.setNavigationConfigList(Collections.emptyList());

            UserHomeBean.CompanyInfoParent companyInfoParent = new UserHomeBean.CompanyInfoParent();
            userHome.setCompanyInfo(companyInfoParent);
        }
        return userHome;
    }

    public static void setUserHome(UserHomeBean userHome) {
        UserManager.userHome = userHome;
    }

    public static CompanyInfo getCompanyInfo() {
        UserHomeBean userHomeBean = getUserHome();
        if (userHomeBean == null) {
            return null;
        }

        UserHomeBean.CompanyInfoParent companyInfoParent = userHomeBean.getCompanyInfo();
        // Only a bean passed to setUserHome can lack a company parent, because the placeholder
        // always has one.
        if (companyInfoParent == null) {
            return null;
        }

        return companyInfoParent.getPubMemberCompanyDto();
    }

    public static RealNameVerifyInfo getRealNameInfo() {
        if (realNameInfo != null) {
            return realNameInfo;
        }
        // The empty object is cached, so later calls return this same instance and callers can
        // fill it in.
        realNameInfo = new RealNameVerifyInfo();
        return realNameInfo;
    }

    public static User getCurrentUser() {
        if (UserManager.currentUser == null) {
            // loadUser returns a blank User when nothing is saved. After the first call this field
            // is non-null even with no one logged in, so a null check cannot tell whether anyone
            // is logged in.
            UserManager.currentUser = UserPrefs.loadUser();
        }
        return UserManager.currentUser;
    }

    public static String getToken() {
        return token;
    }

    /**
     * 清除用户信息
     */
    public static void clearSession() {
        if (currentUser != null) {
            // Phone and area code go under their own keys, which clearUser does not remove. They
            // survive logout and are read back through getLoginName and getAreaCode.
            UserPrefs.saveLoginName(currentUser.getPhone());
            UserPrefs.saveAreaCode(currentUser.getAreaCode());
        }
        UserPrefs.clearUser();
        currentUser = null;
    }

    public static void setToken(String token) {
        UserManager.token = token;
    }
}
