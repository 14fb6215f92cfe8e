// Stands in for Glide's com.bumptech.glide.Priority under its obfuscated name (only IMMEDIATE is used).
package com.bumptech.glide;

public final class i_2 {
    public static final Priority IMMEDIATE = Priority.IMMEDIATE;
}
