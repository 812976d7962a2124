package com.lannerio.sent.basic.basenetwork;

import io.reactivex.disposables.Disposable;

/**
 * http请求返回的信息-abstract选择性实现抽象方法
 * onNext()方法，需要根据开发者自己使用，这里不做具体实现
 */

public abstract class ObserverImpInterface<T, R> implements BaseCallBackInterface<T, R> {

    /**
     * 是否在子线程做数据处理
     *
     * @return true：在子线程 false：不在子线程
     */
    @Override
    public boolean isDoOnThread() {
        // By default the processing runs off the worker thread, so applyOnThread is not used.
        return false;
    }

    /**
     * 子线程数据处理，如果{@link #isDoOnThread()}返回true，那么此方法会在子线程执行
     *
     * @param data 原始服务端传递数据
     * @return 经过处理 需要传递的数据
     */
    @Override
    public R applyOnThread(T data) {
        // The default returns null, so a subclass that sets isDoOnThread() to true must override
        // this too.
        return null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {

    }
}
