/*
 * Provides one process-wide TaskExecutor that forwards disk IO work, main-thread posting and
 * main-thread checks to a delegate, which starts as a DefaultTaskExecutor. The two static Executor
 * wrappers look up the singleton on each execute call, so they use whatever delegate it holds at
 * that moment rather than one captured earlier.
 */
package executor;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import android.arch.core.executor.DefaultTaskExecutor;
import android.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * 单例TaskExecutor，把所有任务转交给委托执行。
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ArchTaskExecutor extends TaskExecutor {

    /**
     * volatile so that the unsynchronized read at the top of getInstance sees a fully constructed
     * instance.
     */
    private static volatile ArchTaskExecutor sInstance;

    @NonNull
    private final static Executor sMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().postToMainThread(command);
        }
    };

    @NonNull
    private final static Executor sDiskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().executeOnDiskIO(command);
        }
    };

    //默认委托
    @NonNull
    private TaskExecutor defaultTaskExecutor = new DefaultTaskExecutor();
    @NonNull
    private TaskExecutor delegate = defaultTaskExecutor;

    /**
     * Private, so getInstance is the only way to obtain the executor.
     */
    private ArchTaskExecutor() {
    }

    /**
     * 返回在磁盘IO线程上执行任务的Executor。
     */
    @NonNull
    public static Executor getIOThreadExecutor() {
        return sDiskIOExecutor;
    }

    @NonNull
    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }
    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
