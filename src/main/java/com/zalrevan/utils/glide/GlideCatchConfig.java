/*
 * Holds the folder name and a 150,000,000-byte size limit for Glide's image cache.
 */
package com.zalrevan.utils.glide;

public class GlideCatchConfig {

    /**
     * Glide缓存配置
     */

    public static final String GLIDE_CARCH_DIR="image_catch";
    public static final int GLIDE_CATCH_SIZE=150*1000*1000;//150M
}
