package com.zalrevan.bean;

/**
 * 推荐商品; the app reads no field of it.
 */
public class GoodEntity {
}
