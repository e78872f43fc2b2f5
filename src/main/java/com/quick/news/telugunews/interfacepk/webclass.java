/*
 * Callback contract passing one String, named urls, to the implementer on each call.
 */
package com.quick.news.telugunews.interfacepk;

public interface webclass {

    public void callback(String urls);
}
