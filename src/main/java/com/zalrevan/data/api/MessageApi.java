/*
 * Empty interface; it declares no methods, so it defines no requests.
 */
package com.zalrevan.data.api;

public interface MessageApi {

}
