/*
 * A pair of callbacks around a bitmap revision: a no-argument hook before it, and one after that
 * receives a file path.
 */
package com.dorrotix.libs.bitmap;

public interface BitmapRevitionListener {

    public void afterBitmapRevition(String compressFilePath);

    public void beforeBitmapRevition();
}
