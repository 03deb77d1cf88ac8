/*
 * Retrofit-style service interface that declares no request methods.
 */
package com.zalrevan.network.api;

public interface MessageApi {
}
