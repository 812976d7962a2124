/*
 * Callback contract for an HTTP request, pairing a raw result type T with the type R that onNext
 * receives, with applyOnThread converting one to the other.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * http请求返回的信息-abstract选择性实现抽象方法
 * onNext()方法，需要根据开发者自己使用，这里不做具体实现
 */

public interface BaseCallBackInterface<T, R> {


    void onSubscribe(Disposable disposable);

    void onNext(R data);

    void onError(Throwable e);

    void onComplete();

    R applyOnThread(T data);

    boolean isDoOnThread();

    void onReciveUrlAndParams(String url, String requestMethod, Map<String,Object>params);
}
