/*
 * Stand-in for Tinker's ShareConstants (hot-patch loader, served by no registry): only the flag
 * value UnionPayApplicationLink hands to TinkerApplication.
 */
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    /** Dex, native library and resource patching all enabled. */
    public static final int TINKER_ENABLE_ALL = 0x7;
}
