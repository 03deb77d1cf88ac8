package com.zalrevan.data;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON body every POST of the app sends: the map's entries become the object's fields,
 * e.g. {"mobile":"13800000000","password":"123456"}.
 */
public class JsonRequestBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static RequestBody createJsonBody(Map<String, Object> params) {
        return RequestBody.create(JSON, GSON.toJson(params));
    }
}
