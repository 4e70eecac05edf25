/*
 * Holds a recommendation set, made up of an id, an array of app entries and a more-apps URL. The
 * array and the URL stay null until they are set.
 */
package com.teltetec.sdk.vo;

public class RecommendDataVo {

    /**
     * Defaults to 0 when never set.
     */
    private int id;

    /**
     * 推广条列表
     */
    private AppItemVo[] appList;

    /**
     * 更多跳转地址
     */
    private String moreAppUrl;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public AppItemVo[] getAppList() {
      return appList;
    }

    public void setAppList(AppItemVo[] appList) {
      this.appList = appList;
    }

    public String getMoreAppUrl() {
      return moreAppUrl;
    }

    public void setMoreAppUrl(String moreAppUrl) {
      this.moreAppUrl = moreAppUrl;
    }

}
