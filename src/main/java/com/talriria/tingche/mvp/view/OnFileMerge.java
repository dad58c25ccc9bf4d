/*
 * A single-method callback receiving a file path as a String; RecordVideoView inherits it.
 */
package com.talriria.tingche.mvp.view;

public interface OnFileMerge {
    void onFileMerge(String filePath);
}
