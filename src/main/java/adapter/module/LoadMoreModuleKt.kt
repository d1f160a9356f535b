/*
 * Extension on LoadMoreModule that creates a new BaseLoadMoreModule bound to the given adapter
 * each time it is called.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

fun LoadMoreModule.createLoadMoreModule(
        baseQuickAdapter: BaseQuickAdapter<*, *>
): BaseLoadMoreModule {

    return BaseLoadMoreModule(baseQuickAdapter)

}
