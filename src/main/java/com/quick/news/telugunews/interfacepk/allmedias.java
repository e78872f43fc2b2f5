/*
 * Callback contract: the implementer receives one Datum on each invocation.
 */
package com.quick.news.telugunews.interfacepk;

import com.quick.news.telugunews.model.channellist.Datum;

public interface allmedias {
    public void callback(Datum datum);
}
