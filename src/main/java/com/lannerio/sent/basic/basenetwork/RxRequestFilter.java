/*
 * Adapts an RxJava Function so subclasses implement dealToBackR to map a T into an R; apply only
 * delegates to it.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.functions.Function;

public abstract class RxRequestFilter<T, R> implements Function<T, R> {

    @Override
    public R apply(T t) throws Exception {
        return dealToBackR(t);
    }

    /**
     * @param t （请求原始对象）
     * @return 经过处理，需要传出后的对象
     * @throws Exception
     */
    public abstract R dealToBackR(T t) throws Exception;
}
