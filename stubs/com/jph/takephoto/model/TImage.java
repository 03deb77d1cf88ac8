/*
 * Stand-in for TakePhoto's TImage (served by no registry): the picture a take produced, as a
 * local file path (the compressed file when compression was enabled).
 */
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
