/*
 * Runs caller tasks on RxJava schedulers: a one-shot task on the IO pool or the Android main
 * thread, or a repeated main-thread task driven by a counting timer. Each method wraps the task in
 * an Observable, moves delivery with observeOn, invokes the task in doOnNext and subscribes at
 * once, returning the Disposable used to cancel it.
 */
package com.jallanix.common.utils.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 定义一个RxSchedule线程调度控制器
 *
 */
public class RxScheduler {

    // 定义一个耗时操作线程的接口
    public interface IOTask {
        // 此处在IO耗时操作线程中处理任务
        void doOnIOThread();
    }

    // 定义一个UI线程操作的接口
    public interface UITask<T> {
        // 此处在UI线程中处理数据
        default void doOnUIThread(){

        }

        /**
         * Both defaults do nothing, so an implementation overrides the no-argument form for
         * doOnUIThread(UITask) and this form for the interval methods.
         */
        default void doOnUIThread(T arr){

        }

    }


    // 传入操作任务
    public static Disposable doOnIOThread(final IOTask task) {
        // 调度器控制执行线程
        return Observable.just(task).observeOn(Schedulers.io())
                .doOnNext(task1 -> {
                    // Exceptions from the task are printed and swallowed, so the stream still
                    // completes.
                    try {
                        task1.doOnIOThread();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).subscribe();
    }

    public static Disposable doOnUIThread(final UITask task) {
        return Observable.just(task).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(task1 -> {
                    try {
                        task1.doOnUIThread();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .subscribe();
    }

    /*
    * 轮询执行
    * */
    public static Disposable doOnUIThreadInterval(final UITask<Long> task, long start, long period, @NotNull TimeUnit unit){

        // Here start is only the initial delay; the task receives 0, 1, 2 and onward until the
        // returned Disposable is disposed.
        return Observable.interval(start, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        task.doOnUIThread(aLong);
                    }).subscribe();
    }

    /*
    * 该方法可以设置发送数据项目的总数，该操作符是上一个轮询方法的扩展，都是每隔一段时间发射由 start 开始、数字 1 为步长的数字序列，但该方法可通过 count 参数设置发射数据项的总数
    * */
    public static Disposable doOnUIThreadIntervalRange(final UITask<Long> task,long start,long count,long initialDelay,long period,@NotNull TimeUnit unit){
        // With start 5 and count 3 the task receives 5, 6 and 7, then the stream completes.
        return Observable.intervalRange(start, count, initialDelay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        task.doOnUIThread(aLong);
                    })
                    .subscribe();
    }

}
