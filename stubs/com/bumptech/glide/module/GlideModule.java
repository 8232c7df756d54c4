// Stands in for Glide's GlideModule (Glide is not added): the type a module named in the manifest must have.
package com.bumptech.glide.module;

/**
 * Declares neither of Glide's methods, applyOptions and registerComponents.
 */
public interface GlideModule {}
