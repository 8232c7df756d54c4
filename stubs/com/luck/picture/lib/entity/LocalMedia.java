// Stands in for PictureSelector's LocalMedia (PictureSelector not added): the obfuscated fields the library copies set.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public long n, w, M, Q, R;
    public String o, p, v, B, O, P;
    public int C, F, G;
}
