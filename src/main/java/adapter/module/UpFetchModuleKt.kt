/*
 * Extension on UpFetchModule returning a new BaseUpFetchModule built around the adapter passed in,
 * on every call.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

fun UpFetchModule.createUpFetchModule(
        baseQuickAdapter: BaseQuickAdapter<*, *>
): BaseUpFetchModule {

    return BaseUpFetchModule(baseQuickAdapter)

}
