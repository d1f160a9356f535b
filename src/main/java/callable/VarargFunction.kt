package callable

import kotlin.jvm.internal.FunctionBase

/**
 * A function with an arbitrary number of parameters.
 */
@SinceKotlin("1.3")
interface VarargFunction<out R> : kotlin.Function<R>, FunctionBase<R> {

    /**
     * The arity of this function.
     */
    override val arity: Int

    /**
     * Calls this function with the given arguments.
     */
    fun callVararg(vararg args: Any?): R
}
