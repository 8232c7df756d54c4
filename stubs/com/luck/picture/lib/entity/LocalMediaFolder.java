// Stands in for PictureSelector's LocalMediaFolder (PictureSelector not added): the obfuscated fields f_2 sets.
package com.luck.picture.lib.entity;

public class LocalMediaFolder {
    public long n;
    public String o, p, q;
    public int r;
    public java.util.ArrayList<LocalMedia> t;
}
