/*
 * Stand-in for TakePhoto's CompressConfig (served by no registry): the compression limits the
 * activities build, read by the stand-in TakePhotoImpl.
 */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    /** Largest file size in bytes; 0 means no limit. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Longest side in pixels; 0 means no limit. */
    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
