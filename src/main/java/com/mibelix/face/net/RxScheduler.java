/*
 * Supplies a transformer that moves a Flowable's subscription to the io scheduler and its
 * downstream callbacks to the Android main thread.
 */
package com.mibelix.face.net;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {
    /**
     * 请求在 io 线程执行, 结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                // subscribeOn sets where the request runs; observeOn switches threads for every
                // operator and subscriber after it.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
