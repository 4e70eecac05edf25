package com.teltetec.sdk.vo;

/**
 * One promoted app of the recommend data; the same record as a game item.
 */
public class AppItemVo extends GameInfoItemVo {

}
