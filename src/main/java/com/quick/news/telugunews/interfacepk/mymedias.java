/*
 * Callback contract: the implementer receives one Datum2 value on each invocation.
 */
package com.quick.news.telugunews.interfacepk;

import com.quick.news.telugunews.model.Mymedia.Datum2;

public interface mymedias {
    void callback(Datum2 data);
}
