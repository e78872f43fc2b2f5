/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.quick.news.telugunews;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.quick.news.telugunews.permission.C2D_MESSAGE";
    }
}
