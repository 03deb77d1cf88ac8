/*
 * Serializable base for response beans whose toString renders the object as JSON using Gson.
 */
package com.zalrevan.data;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseResp implements Serializable {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
