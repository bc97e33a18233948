/*
 * Lets an image model supply a URL suited to the width and height at which the image will be
 * shown.
 */
package com.taldetor.jzhf.util.glide;

/**
 * 可按显示尺寸请求的图片模型
 */
public interface CustomImageSizeModel {
    String requestCustomSizeUrl(int width, int height);
}
