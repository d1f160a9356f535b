/*
 * Extension on DraggableModule that creates a new BaseDraggableModule bound to the adapter passed
 * in, on every call.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

fun DraggableModule.createDraggableModule(
        baseQuickAdapter: BaseQuickAdapter<*, *>
): BaseDraggableModule {

    return BaseDraggableModule(baseQuickAdapter)

}
