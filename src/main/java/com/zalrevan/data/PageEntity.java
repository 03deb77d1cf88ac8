package com.zalrevan.data;

/**
 * Paged wrapper of a reply's items of type T (HomeApi.recommend); the app reads nothing of it.
 */
public class PageEntity<T> {
}
