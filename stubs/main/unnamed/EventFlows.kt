// Stands in for kotlinx flows collected with an explicit continuation, and the interaction collectors run on them.
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class EventFlow(private val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, cont: Continuation<*>): Any? = suspendCall(cont) { flow.collect(collector) }
}

typealias SharedEvents = EventFlow

fun InteractionHub.events() = EventFlow(getEvents() as Flow<Any?>)

fun interface EventConsumer {
    suspend fun onEvent(value: Any?)
}

/** Keeps the presses of an interaction source that are still down. */
class InteractionHost(val source: InteractionHub) {
    val pressed = ArrayList<Any?>()
}

/** Kind 2: tracks presses in [first] and sets state [second] to whether any is down; kind 4: tracks them in host [first]. */
class CollectAction(private val first: Any?, private val second: Any?, private val kind: Int, private val flag: Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = if (kind == 2) first as ArrayList<Any?> else (first as InteractionHost).pressed
        when (value) {
            is TextValue -> list.add(value)
            is KeyboardShown -> list.remove(value.press)
            is KeyboardHidden -> list.remove(value.press)
        }
        if (kind == 2) (second as MutableState<Boolean>).value = list.isNotEmpty()
    }
}

class ForwardAction(private val consumer: EventConsumer, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = consumer.onEvent(value)
}
