/*
 * Stand-in for com.lqr.imagepicker's picked image: its file path.
 */
package com.lqr.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
