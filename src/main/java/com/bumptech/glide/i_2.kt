package com.bumptech.glide

/** R8 merge interface that f_2 implements (none of its members is used). */
interface i_2
