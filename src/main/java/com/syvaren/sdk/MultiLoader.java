/*
 * Loads ads for a list of items, either one after another or concurrently under a timeout. In the
 * concurrent path, start submits one LoadTask per item to a small pool, and onItemDone counts
 * completions. When the count reaches zero or the timeout message fires, TimeoutHandler runs on
 * the main thread. It asks the AuctionStrategy for the best item in results and calls the callback
 * once. The cancelled flag, results and callback fields are shared between pool threads and the
 * main thread. loadSerially uses neither the pool nor the timeout.
 */
package com.syvaren.sdk;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告串并行加载器
 *
 * @param <I> 广告信息
 * @param <O> 广告
 */
public class MultiLoader<I, O> {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicInteger pendingCount = new AtomicInteger();
    public final ConcurrentMap<I, O> results = new ConcurrentHashMap<>();
    public final List<I> items;
    public final long timeoutMillis;
    public final android.os.Handler handler;
    public AdLoadCallback2<I, O> resultCallback;
    public AuctionStrategy<I, O> dataSource;
    public ExecutorService executor;

    public MultiLoader(List<I> items, long timeoutMillis) {
        this.items = items;
        this.timeoutMillis = timeoutMillis;
        handler = new TimeoutHandler<>(this);
        // Pool size: a null list gives 5 threads. Otherwise the pool has at least 1 and at most 2
        // threads, so 0 or 1 items give 1 and 3 items give 2.
        executor = Executors.newFixedThreadPool(items == null ? 5 : Math.max(1, Math.min(2, items.size())));
    }

    /**
     * Static accessors let code holding only a MultiLoader reference read and replace its state.
     */
    public static AtomicBoolean getCancelled(MultiLoader loader) {
        return loader.cancelled;
    }

    public static AdLoadCallback2 getResultCallback(MultiLoader loader) {
        return loader.resultCallback;
    }

    public static AuctionStrategy getDataSource(MultiLoader loader) {
        return loader.dataSource;
    }

    public static ConcurrentMap getResults(MultiLoader loader) {
        return loader.results;
    }

    public static ExecutorService getExecutor(MultiLoader loader) {
        return loader.executor;
    }

    public static AdLoadCallback2 setResultCallback(MultiLoader loader, AdLoadCallback2 callback) {
        loader.resultCallback = callback;
        return callback;
    }

    public static AuctionStrategy setDataSource(MultiLoader loader, AuctionStrategy strategy) {
        loader.dataSource = strategy;
        return strategy;
    }

    public static ExecutorService setExecutor(MultiLoader loader, ExecutorService executor) {
        loader.executor = executor;
        return executor;
    }

    /**
     * Entry points to the private onItemDone and dispatchItem.
     */
    public static void notifyItemDone(MultiLoader loader, int code, String message) {
        loader.onItemDone(code, message);
    }

    public static void runItem(MultiLoader loader, Object item, AdLoader callback) {
        loader.dispatchItem(item, callback);
    }

    /**
     * Starts one task per item. An empty or null list reports onNoAd at once and drops both
     * references.
     */
    public void start(AuctionStrategy<I, O> handler, AdLoader<I, O> callback, AdLoadCallback2<I, O> call) {
        dataSource = handler;
        resultCallback = call;
        cancelled.set(false);
        if (this.items != null && !this.items.isEmpty()) {
            // A timeout of 0 or less schedules no timeout message, so only the final completion
            // ends the load.
            if (timeoutMillis > 0)
                this.handler.sendEmptyMessageDelayed(0, timeoutMillis);
            // The count is set before any task is submitted, so a task that finishes at once
            // cannot drive it to zero early.
            pendingCount.set(items.size());
            for (int i = 0; i < this.items.size(); i++) {
                try {
                    executor.execute(new LoadTask<>(this.items.get(i), this, callback));
                } catch (Throwable ignore) {
                    // 线程池不可用时在当前线程加载
                    dispatchItem(items.get(i), callback);
                }
            }
            return;
        }
        if (resultCallback != null) {
            resultCallback.onNoAd();
            resultCallback = null;
        }
        dataSource = null;
    }

    /**
     * 串行加载：按列表顺序逐个加载，第一个成功的即为结果；全部失败时回调最后一个失败，列表为空时回调无广告
     */
    public void loadSerially(final AdLoader<I, O> loader, final AdLoadCallback2<I, O> call) {
        loadFrom(0, loader, call, 1001, "无广告返回，请稍后再试！");
    }

    /**
     * Each failure recurses to the next index and carries that failure's code and message, so the
     * final onFailed reports the last item's error. For example, (2001, "x") followed by onNoAd
     * ends as onFailed(1001, default). When loaders call back synchronously, the stack grows with
     * each item.
     */
    private void loadFrom(final int index, final AdLoader<I, O> loader, final AdLoadCallback2<I, O> call, int code, String message) {
        // The empty check comes first, so an empty list gives onNoAd and never onFailed. call must
        // not be null.
        if (items == null || items.isEmpty()) {
            call.onNoAd();
            return;
        }
        if (index >= items.size()) {
            call.onFailed(code, message);
            return;
        }
        loader.load(items.get(index), new AdLoadCallback2<I, O>() {
            @Override
            public void onLoaded(@NonNull I info, @NonNull O ad) {
                call.onLoaded(info, ad);
            }

            @Override
            public void onFailed(int code, String message) {
                loadFrom(index + 1, loader, call, code, message);
            }

            @Override
            public void onNoAd() {
                loadFrom(index + 1, loader, call, 1001, "无广告返回，请稍后再试！");
            }
        });
    }

    private void dispatchItem(I info, AdLoader<I, O> cb) {
        // Items still queued after the handler has fired are skipped.
        if (isCancelled())
            return;
        if (cb != null && info != null) {
            cb.load(info, new ResultCallback(this));
        }
    }

    private void onItemDone(int code, String message) {
        // Completions that arrive after the handler has run are ignored.
        if (cancelled.get())
            return;
        if (pendingCount.decrementAndGet() == 0) {
            // 取消后续超时事件
            handler.removeMessages(0);
            // The message carries the code and message of the last item to finish. With 3 items
            // the count goes 3, 2, 1, 0, and the third completion's values are sent.
            Message msg = Message.obtain();
            msg.what = 0;
            msg.arg1 = code;
            msg.obj = message;
            handler.sendMessage(msg);

        }
    }

    private boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * 超时或全部加载结束时，在主线程汇总结果并回调
     */
    public static class TimeoutHandler<I, O> extends android.os.Handler {
        /**
         * Held softly so a pending delayed message does not keep the loader from being collected.
         * If the loader is collected, the message does nothing.
         */
        public SoftReference<MultiLoader<I, O>> loaderRef;

        public TimeoutHandler(MultiLoader<I, O> loader) {
            super(Looper.getMainLooper());
            loaderRef = new SoftReference<>(loader);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            MultiLoader<I, O> loader = loaderRef.get();
            if (loader == null)
                return;
            // Setting cancelled first stops queued items and further completions from doing work.
            loader.cancelled.set(true);
            // A null callback means a result was already delivered or none was set.
            if (loader.resultCallback == null)
                return;
            try {
                I best = null;
                if (loader.dataSource != null) {
                    best = loader.dataSource.selectBest(loader.results);
                    // 取消引用
                    loader.dataSource = null;
                }
                // The final-completion message carries a String, which yields onFailed when no
                // best item exists. The timeout message has no obj and yields onNoAd, as does a
                // completion whose message was null.
                if (best != null)
                    loader.resultCallback.onLoaded(best, loader.results.get(best));
                else if (msg.obj instanceof String)
                    loader.resultCallback.onFailed(msg.arg1, (String) msg.obj);
                else
                    loader.resultCallback.onNoAd();
            } catch (Exception e) {
                // An exception from selectBest or from the callback is reported as code 1005.
                loader.resultCallback.onFailed(1005, e.getMessage());
            }
            // After delivery the results, the callback and the pool are released, and the pool is
            // shut down so its threads end.
            loader.results.clear();
            loader.resultCallback = null;
            try {
                loader.executor.shutdown();
                loader.executor = null;
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * The pool runs this as a Runnable. It clears its references after running, so running it
     * again does nothing.
     */
    public static class LoadTask<I, O> extends Thread {
        public final I item;
        public MultiLoader<I, O> parent;
        public AdLoader<I, O> loader;

        public LoadTask(I item, MultiLoader<I, O> parent, AdLoader<I, O> loader) {
            this.item = item;
            this.parent = parent;
            this.loader = loader;
        }

        @Override
        public void run() {
            if (parent != null) {
                parent.dispatchItem(item, loader);
                parent = null;
                loader = null;
            }
        }

    }
}
