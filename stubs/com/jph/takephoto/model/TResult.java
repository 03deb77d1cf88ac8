/*
 * Stand-in for TakePhoto's TResult (served by no registry): what a take reports to the
 * TakeResultListener; getImage() is null when a take failed before any picture existed.
 */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
