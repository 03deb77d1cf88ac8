/*
 * Callbacks for an image scan: one receives the found folders, the other the image entries of a
 * single folder as strings.
 */
package com.dorrotix.libs.image;

import java.util.List;

public interface MultiImgsScListener {
    void scanImageFolder(List<ImageFloder> folders);

    void scanImagesOfAFolder(List<String> images);
}
