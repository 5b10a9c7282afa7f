// Stand-in for the AndroidFire common library (com.jaydenxiao.common): holds a screen's subscriptions and bus listeners.
package com.jaydenxiao.common.baserx;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final List<Object[]> mObservables = new ArrayList<>();
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** Listens on the bus for tag; events arrive on the main thread. */
    public <T> void on(final String tag, Action1<T> action1) {
        Observable<T> observable = mRxBus.register(tag);
        mObservables.add(new Object[]{tag, observable});
        mSubscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("RxManager", "event " + tag + " failed", throwable);
                    }
                }));
    }

    public void add(Subscription m) {
        mSubscriptions.add(m);
    }

    public void clear() {
        mSubscriptions.unsubscribe();
        mSubscriptions = new CompositeSubscription();
        for (Object[] o : mObservables) {
            mRxBus.unregister(o[0], (Observable<?>) o[1]);
        }
        mObservables.clear();
    }
}
