/*
 * RxJava Function that runs filterStatus on each item and passes the item through unchanged.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.functions.Function;

public abstract class RxRequestFilterComment<T> implements Function<T, T> {


    @Override
    public T apply(T t) throws Exception {
        // The returned status code is discarded; only a thrown exception changes the stream,
        // turning it into an error.
        filterStatus(t);
        return t;
    }

    /**
     * @param t 返回服务端原始数据
     * @return 服务端返回的请求码 与网络请求标准错误码一致 请勿随意设置
     */
    public abstract int filterStatus(T t) throws Exception;


}
