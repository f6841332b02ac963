/*
 * Counts time in whole ticks on an RxJava interval, either down from a given duration or up from
 * zero, and reports each tick as hours, minutes and seconds to an OnTimeElapseListener. down and
 * start only begin when no subscription is active. pause folds elapsed ticks into lastTime and
 * disposes the subscription. resume then restarts the same mode, so counting carries on from
 * lastTime. A count-down completes by calling destroy and then onEnd, while a count-up never
 * completes on its own.
 */
package com.ralvario.widget;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 计时器
 */
public class TimerUtil {
    private Disposable disposable;
    private Observable observable;
    /**
     * Reused by resume, so the listener passed to the last down or start call keeps receiving
     * ticks.
     */
    private OnTimeElapseListener ll;
    private Scheduler scheduler;
    private long period = 1;

    /**
     * Records which mode resume must restart.
     */
    private boolean isDown = false;
    /**
     * lastTime holds ticks counted before the latest pause, ingTime the index of the latest tick
     * in the current run, and duration the count-down length.
     */
    private int lastTime, duration, ingTime;


    public TimerUtil down(int duration, OnTimeElapseListener ll) {
        return down(duration, AndroidSchedulers.mainThread(), ll);
    }

    public TimerUtil down(int duration, long period, OnTimeElapseListener ll) {
        return down(duration, AndroidSchedulers.mainThread(), period, ll);
    }

    public TimerUtil down(int duration, Scheduler scheduler, OnTimeElapseListener ll) {
        return down(duration, scheduler, 1, ll);
    }

    /**
     * 倒计时
     *
     * @param duration  倒计时时间  秒
     * @param scheduler 调度类型
     * @param period    间隔时间
     * @param ll        实时更新监听
     */
    public TimerUtil down(int duration, Scheduler scheduler, long period, OnTimeElapseListener ll) {
        // Ignored while a run is active or for a duration of zero or less; the listener is not
        // called in that case.
        if (isDisposed() && duration > 0) {
            isDown = true;
            this.scheduler = scheduler;
            this.ll = ll;
            this.duration = duration;
            this.period = period;
            // For example, duration 10 with lastTime 0 gives 11 ticks, so the listener sees 10
            // down to 0. After a pause with lastTime 3 it gives 8 ticks, 7 down to 0.
            long count = this.duration - lastTime;
            count = count + 1 < 0 ? 0 : count + 1;//如果从暂停开始，则时间从暂停结束开始倒计时

            // The first tick arrives one period after subscribing, and each tick counts as one
            // unit whatever the period is.
            observable = Observable.interval(period, TimeUnit.SECONDS).take(count);

            observable.observeOn(scheduler).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    ingTime = aLong.intValue();
                    int time = TimerUtil.this.duration - lastTime - ingTime;//正常开始的话ingTime：0，1，2，3，4，5...  time:5，4，3，2，1...
                    int hour = time / 3600, minutes, seconds;
                    // For example, 3725 gives hour 1, leaves 125 so minutes is 2, and seconds is
                    // 5.
                    minutes = (time = time - hour * 3600) / 60;
                    seconds = time - minutes * 60;
                    TimerUtil.this.ll.onChanged(hour, minutes, seconds, TimerUtil.this.duration - lastTime - ingTime);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Counters are reset before onEnd, so a new down can be started from inside
                    // onEnd.
                    destroy();
                    if (TimerUtil.this.ll != null) {
                        TimerUtil.this.ll.onEnd();
                    }
                }
            });
        }
        return this;
    }

    public TimerUtil start(OnTimeElapseListener ll) {
        return start(AndroidSchedulers.mainThread(), ll);
    }

    public TimerUtil start(long period, OnTimeElapseListener ll) {
        return start(AndroidSchedulers.mainThread(), period, ll);
    }

    public TimerUtil start(Scheduler scheduler, OnTimeElapseListener ll) {
        return start(scheduler, 1, ll);
    }

    public TimerUtil start(Scheduler scheduler, long period, OnTimeElapseListener ll) {
        if (isDisposed()) {
            isDown = false;
            this.scheduler = scheduler;
            this.period = period;
            this.ll = ll;
            // Zero duration marks count-up mode; the reported time is lastTime plus the tick
            // index.
            this.duration = 0;

            // The built interval is kept and resubscribed by later start calls until destroy
            // clears it.
            if (observable == null)
                observable = Observable.interval(period, TimeUnit.SECONDS).observeOn(scheduler);

            observable.subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    ingTime = aLong.intValue();
                    int time = lastTime + ingTime;//正常开始的话ingTime：0 1 2 3...
                    int hour = time / 3600, minutes, seconds;
                    minutes = (time = time - hour * 3600) / 60;
                    seconds = time - minutes * 60;
                    TimerUtil.this.ll.onChanged(hour, minutes, seconds, lastTime + ingTime);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
        return this;
    }

    /**
     * True before the first run, after destroy and after pause, which is what lets down and start
     * begin again.
     */
    public boolean isDisposed() {
        return disposable == null || disposable.isDisposed();
    }

    /**
     * 销毁计时器
     */
    public void destroy() {
        duration = -1;
        lastTime = 0;
        ingTime = 0;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        observable = null;
    }

    /**
     * 暂停  -  销毁Disposable
     */
    public void pause() {
        if (disposable != null) {
            // For example, pausing a count-up after tick 4 stores lastTime 4, so the resumed run's
            // first tick reports 4, then 5.
            lastTime += ingTime;
            ingTime = 0;
            disposable.dispose();
        }
    }

    /**
     * 继续
     */
    public void resume() {
        // Does nothing after destroy, since disposable is then null; after pause it holds the
        // disposed subscription and the run restarts.
        if (disposable != null) {
            //先释放上次的Disposable
            pause();
            if (isDown) {
                down(duration, scheduler, period, ll);
            } else {
                start(scheduler, period, ll);
            }
        }
    }

    public interface OnTimeElapseListener {
        void onChanged(int hour, int minutes, int seconds, int time);

        void onEnd();
    }

}
