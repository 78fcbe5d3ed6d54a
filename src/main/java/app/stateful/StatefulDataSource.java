package app.stateful;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;

import okhttp3.Request;

/*
 * Description: StatefulLayout 数据加载接口约定类
 */

public interface StatefulDataSource extends LoadListener {

    /**
     * 注册需要进行状态加载的LayoutId
     *
     * @param statefulLayouts LayoutId
     */
    void registerStatefulLayout(@NonNull HashSet<Integer> statefulLayouts);

    /**
     * 注册每个TAG对应控制哪一个Layout
     * 即showEmpty, showError, showErrorWithRetry等方法参数中tag与Layout的对应关系
     *
     * @param tagToContact TAG与Layout的对应表
     */
    void registerTagAndStatefulContact(@NonNull HashMap<Integer, Integer> tagToContact);

    /**
     * 若该TAG需要对应进行网络请求, 则在此返回一个对应的Request. 若不需要进行网络请求, 该TAG对应加载数据不在UI线程中, 则返回NULL即可.
     *
     * @param builder Builder
     * @param tag     TAG
     * @return OkHttp Request.
     */
    @Nullable
    Request getRequest(@NonNull Request.Builder builder, int tag) throws Exception;

}
