package com.dorrotix.libs.image;

/**
 * One image folder found by a scan, as MultiImgsScListener.scanImageFolder delivers them.
 */
public class ImageFloder {
}
