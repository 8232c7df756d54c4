package com.bumptech.glide

/** The interface f_2 implements (none of its members is used). */
interface i_2
