package com.dorrotix.libs.glide;

public class GlideCatchConfig {

    //image catch dir
    public static final String GLIDE_CARCH_DIR = "image_catch";

    //图片缓存大小 150M
    public static final int GLIDE_CATCH_SIZE = 150000000;

}
