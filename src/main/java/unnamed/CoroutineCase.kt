/*
 * Packs many small suspending lambdas into one SuspendLambda class of arity two, and caseId picks
 * which lambda body runs in invoke, create and invokeSuspend. A call goes invoke → create →
 * invokeSuspend. invoke casts the receiver and asks create for a fresh instance with the same
 * caseId and captured values, and for some cases the receiver becomes the new state. invokeSuspend
 * then runs that case's body as a small state machine. On the first pass it makes one suspending
 * call and returns COROUTINE_SUSPENDED if that call suspends; on resume the started flag sends it
 * past the call. The state field doubles as storage for values needed after resumption, such as a
 * scope, a JSON codec or a launched Job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import uz.ovozmix.app.R

/**
 * Every instance carries exactly two captured values, state and arg, and their types depend on
 * caseId as cast in create and invokeSuspend. The arity of 2 passed to SuspendLambda matches the
 * Function2 it implements, so p1 is the receiver and p2 the caller's continuation.
 */
class CoroutineCase(
    var state: Any?, // captured value, or the value kept across a suspension
    val arg: Any?,
    completion: Continuation<*>?,
    /** Determines the lambda. Put arguments in [state] and [arg]. */
    val caseId: Byte,
): SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Leaves state null. create uses it when the receiver is stored into state afterwards. Case 8
     * uses it to build a case-5 lambda with the ApiClient as arg and no completion.
     */
    constructor(arg: Any?, completion: Continuation<*>?, caseId: Byte) : this(null, arg, completion, caseId)

    /**
     * Set once the suspending call has been made; a later invokeSuspend resumes after it.
     */
    var started = false

    /**
     * Every branch does the same three steps: cast p1 to the receiver type of that case, build a
     * fresh instance through create with p2 as completion, and start it with a successful Unit
     * result. Casts only check type, so a null receiver passes them. Most branches return whatever
     * invokeSuspend returns, either a final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId.toInt()) {
            0, 1, 3, 4, 7, 9, 12, 18, 20, 22 -> {
                val coroutineScope = p1 as CoroutineScope?
                (create(coroutineScope, p2 as Continuation<*>) as CoroutineCase).invokeSuspend(Result.success(Unit))
            }
            // Cases 17 and 19 always report COROUTINE_SUSPENDED to the caller, even if
            // invokeSuspend returned. Their invokeSuspend branches have no normal result value to
            // hand back.
            17, 19 -> {
                val element = p1 as CoroutineScope?
                val cont = create(element, p2 as Continuation<*>) as CoroutineCase
                cont.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // For case 2 the receiver is an InputScope, and create places it into the new
            // instance's state. The result is discarded and COROUTINE_SUSPENDED is returned, as in
            // cases 17 and 19.
            2 -> {
                val holder = p1 as InputScope?
                val cont = create(holder, p2 as Continuation<*>) as CoroutineCase
                cont.invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            // The ListScope receiver becomes the new instance's state in create, and case 16 reads
            // it there as the scope for its scroll step.
            16 -> {
                val holder = p1 as ListScope?
                val cont = create(holder, p2 as Continuation<*>) as CoroutineCase
                return cont.invokeSuspend(Result.success(Unit))
            }
            // The TouchDown receiver becomes state of the new instance; case 10 wraps it in a
            // TouchUp before emitting.
            10 -> {
                val ele2 = p1 as TouchDown?
                (create(ele2, p2 as Continuation<*>) as CoroutineCase).invokeSuspend(Result.success(Unit))
            }
            // The TextChange receiver becomes state of the new instance, and case 11 emits it
            // unchanged.
            11 -> {
                val ele2 = p1 as TextChange?
                (create(ele2, p2 as Continuation<*>) as CoroutineCase).invokeSuspend(Result.success(Unit))
            }
            // For case 21 the scope is used to launch a background job. For case 23 it is handed
            // to the captured block as its first argument.
            23, 21 -> {
                val cont = create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineCase
                cont.invokeSuspend(Result.success(Unit))
            }
            // Case 5 ignores the receiver in create. Case 24 stores it as the scope passed to its
            // CollectAction.
            5, 24 -> {
                val r2 = p1 as CoroutineScope?
                val cont = create(r2, p2 as Continuation<*>) as CoroutineCase
                cont.invokeSuspend(Result.success(Unit))
            }
            // These cases keep their captured state and arg and ignore the receiver entirely.
            6, 8, 13, 14, 15, 25, 26, 27, 28 -> {
                val result = p1 as CoroutineScope?
                val cont2 = create(result, p2 as Continuation<*>) as CoroutineCase
                return cont2.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Only reached for caseId values outside the listed ones; invokeSuspend's else
                // branch handles the same range.
                val scope = p1 as CoroutineScope?
                val cont = create(scope, p2 as Continuation<*>) as CoroutineCase
                return cont.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Builds the instance that actually runs, always with the given completion. It copies state
     * and arg with the casts that case expects. For cases 2, 3, 4, 10, 11, 16, 21, 23 and 24 the
     * receiver value replaces state. Case 5 starts with null state, and every other case ignores
     * value. A value of the wrong type fails the cast here rather than inside invokeSuspend; null
     * passes.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId.toInt()) {
            0 -> CoroutineCase(state as ValueCallback?, arg as TextChange?, completion, 0)
            1 -> CoroutineCase(state as ValueCallback?, arg as TextChange?, completion, 1)
            // The ThreadSafeHolder stays in arg, and the InputScope receiver becomes state.
            2 -> CoroutineCase(arg as ThreadSafeHolder?, completion, 2).also { it.state = value }
            3 -> CoroutineCase(arg as ViewHolder?, completion, 3).also { it.state = value }
            4 -> CoroutineCase(arg as ApiClient?, completion, 4).also { it.state = value }
            // The secondary constructor leaves state null; case 5 later reuses state to keep its
            // JSON codec across the network call.
            5 -> CoroutineCase(arg as ApiClient?, completion, 5)
            6 -> CoroutineCase(state as PinViewModel?, arg as SearchItem?, completion, 6)
            7 -> CoroutineCase(state as PinViewModel?, arg as UploadWork?, completion, 7)
            8 -> CoroutineCase(state as PinViewModel?, arg as CodeCallback?, completion, 8)
            9 -> CoroutineCase(state as PlatformTextInputModifierNode?, arg as PlatformTextInputMethodRequest?, completion, 9)
            // Unlike case 11, the receiver is cast to TouchDown here, so a wrong receiver type
            // fails during create.
            10 -> CoroutineCase(arg as ValueCallback?, completion, 10).also { it.state = value as TouchDown? }
            11 -> CoroutineCase(arg as ValueCallback?, completion, 11).also { it.state = value }
            12 -> CoroutineCase(state as SwipeController?, arg as Runnable?, completion, 12)
            13 -> CoroutineCase(state as TextFieldController?, arg as RectRequester?, completion, 13)
            14 -> CoroutineCase(state as PointerScope?, arg as TextFieldController?, completion, 14)
            15 -> CoroutineCase(state as InteractionHub?, arg as MutableState<Boolean>?, completion, 15)
            16 -> CoroutineCase(arg as ViewState?, completion, 16).also { it.state = value }
            17 -> CoroutineCase(state as GestureNode?, arg as GestureBlock?, completion, 17)
            18 -> CoroutineCase(state as PinViewModel?, arg as Refresher?, completion, 18)
            19 -> CoroutineCase(state as SharedEvents?, arg as EventConsumer?, completion, 19)
            20 -> CoroutineCase(state as ScrollOwner?, arg as Function2<*, *, *>?, completion, 20)
            21 -> CoroutineCase(arg as SuspendTask?, completion, 21).also { it.state = value }
            22 -> CoroutineCase(state as TextClassifier?, arg as Function2<*, *, *>?, completion, 22)
            23 -> CoroutineCase(arg as Function2<*, *, *>?, completion, 23).also { it.state = value }
            24 -> CoroutineCase(arg as InteractionHost?, completion, 24).also { it.state = value }
            25 -> CoroutineCase(state as PinViewModel?, arg as UpdateSource?, completion, 25)
            26 -> CoroutineCase(state as ScrollDelta?, arg as ScrollNode?, completion, 26)
            // Any other caseId, including negative ones, yields an instance fixed to caseId 28,
            // which invokeSuspend runs in its else branch.
            27 -> CoroutineCase(state as DragState?, arg as GestureBlock?, completion, 27)
            else -> CoroutineCase(state as AnimationHolder?, arg as MotionSpec?, completion, 28)
        }
    }

    /**
     * Each branch follows one pattern. With started false it checks the incoming result, reads
     * state and arg, sets started, and makes its single suspending call, returning
     * COROUTINE_SUSPENDED if that call suspends. When the continuation is resumed, started is
     * true, so throwOnFailure rethrows an exception delivered by the callee, or the branch falls
     * through to the code after the call. started must be set before the call, because a resume
     * can arrive before the call returns.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId.toInt()) {
            // Cases 0 and 1 share the same body: they emit the captured TextChange to the captured
            // ValueCallback and finish with Unit.
            0 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val cast1 = state as ValueCallback
                    val cast2 = arg as TextChange
                    started = true
                    // If emit completes without suspending, the branch goes straight on to return
                    // Unit without being resumed.
                    if (cast1.emit(cast2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val cast1 = state as ValueCallback
                    val cast2 = arg as TextChange
                    started = true
                    if (cast1.emit(cast2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Starts an input session and keeps the lambda suspended on a cancellable
            // continuation, so the session stays published for as long as the caller waits.
            2 -> {
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = state as InputScope
                    val holder = arg as ThreadSafeHolder
                    state = scope
                    started = true
                    // The continuation wraps this lambda's intercepted continuation with resume
                    // mode 1. initCancellability must run before suspending so that cancellation
                    // of the caller reaches the handler registered below.
                    val cancellable = CancellableContinuationImpl(intercepted(), 1)
                    cancellable.initCancellability()
                    // The service is started and the ActiveSession is stored in session.current
                    // before the cancellation handler is attached. The handler therefore always
                    // finds a running session to act on.
                    val session = holder.session
                    val service = session.service
                    service.start()
                    val active = ActiveSession(session, service)
                    session.current.set(active)
                    cancellable.invokeOnCancellation(InputCancelHandler(scope, holder, 0))
                    // getResult suspends unless the continuation has already completed. When it is
                    // resumed later, invokeSuspend re-enters through the started branch.
                    if (cancellable.getResult() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The branch has no normal result; after resumption it ends here with null.
                Failures.nothingReturned()
                null
            }
            // Tracks the anchor view's screen position once per frame and calls updatePosition
            // whenever it moves, until the scope is no longer active.
            3 -> {
                var scope: CoroutineScope
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume means one frame has passed, so the same comparison the loop runs
                    // after awaitFrame is repeated here before the loop continues.
                    scope = state as CoroutineScope
                    result.throwOnFailure()
                    val layout = arg as ViewHolder
                    val location = layout.location
                    if (layout.isAttachedToWindow) {
                        // location is a shared array that getLocationOnScreen overwrites, so the
                        // old coordinates are copied out first. For example, [10, 20] becoming
                        // [10, 25] triggers updatePosition; an unchanged [10, 20] does not.
                        val oldX = location[0]
                        val oldY = location[1]
                        layout.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            layout.updatePosition()
                        }
                    }
                } else {
                    result.throwOnFailure()
                    scope = state as CoroutineScope
                }
                // Re-checks the on-screen position after every frame while the scope is active.
                while (true) {
                    // Cancellation of the scope is the normal exit and returns Unit.
                    if (!scope.isActive) {
                        return Unit
                    }
                    // A new FrameAction is created per frame and passed to awaitFrame.
                    val callback = FrameAction(19)
                    // The scope is kept in state because the resumed path restores it from there.
                    state = scope
                    started = true
                    val coroutineContext = context
                    // If the context holds an element under ContextKeys.policy,
                    // Failures.unsupportedContext is called and the loop is left, and the branch
                    // returns null instead of waiting for frames.
                    if (coroutineContext[ContextKeys.policy] != null) {
                        Failures.unsupportedContext()
                        break
                    }
                    // The frame clock is looked up from this coroutine's context on every
                    // iteration.
                    if (FrameClocks.from(coroutineContext).awaitFrame(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val layout = arg as ViewHolder
                    val location = layout.location
                    if (layout.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        layout.anchorView.getLocationOnScreen(location)
                        // No movement means nothing to update, so the loop waits for the next
                        // frame.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        layout.updatePosition()
                    }
                }
                null
            }
            // Sends a logout request and then clears the stored access and refresh tokens.
            4 -> {
                val api = arg as ApiClient
                var response: Any? = null
                // Tokens are cleared whether or not the logout request succeeds.
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        response = result.getOrNull()
                    } catch (e: Throwable) {
                        // A failure delivered on resume is caught, and the token clearing happens
                        // without the response being read.
                        val tokens = api.tokens
                        tokens.put("access", null)
                        tokens.put("refresh", null)
                        return Unit
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val reader = ResponseReader(api, 1)
                        // Nothing needs to survive the suspension because api comes from arg, so
                        // state is cleared.
                        state = null
                        started = true
                        // The ResponseReader is built for this api, and request may suspend; its
                        // value arrives as result on resume.
                        response = api.request("/auth/logout", api.client, reader, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // An exception thrown while starting the request leads to the same token
                        // clearing as a failed response.
                        val tokens = api.tokens
                        tokens.put("access", null)
                        tokens.put("refresh", null)
                        return Unit
                    }
                }
                try {
                    // The cast result is unused. A response of another type is caught here, so the
                    // token clearing below still runs.
                    response as String?
                } catch (e: Throwable) {
                }
                val tokens = api.tokens
                tokens.put("access", null)
                tokens.put("refresh", null)
                Unit
            }
            // Encodes a Device request as JSON, POSTs it to the pair-start endpoint and decodes
            // the String response into a PairStart. Case 8 runs it on the IO dispatcher.
            5 -> {
                val api = arg as ApiClient
                val codec: JsonFormat
                val response: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The codec was saved in state before suspending and is read back to decode
                    // the response.
                    codec = state as JsonFormat
                    result.throwOnFailure()
                    response = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val json = api.json
                    val request = api.pairStartRequest()
                    // The request body is the JSON text of pairStartRequest, tagged with the
                    // client's contentType by OkHttp's toRequestBody.
                    val encoded = json.encode(Device.Companion.serializer(), request)
                    val contentType = api.contentType
                    val body = encoded.toRequestBody(contentType)
                    codec = api.json
                    val builder = api.newRequest("/auth/pair/start", false)
                    builder.method("POST", body)
                    val call = PendingCall(builder)
                    // The codec is stored so the resumed path can decode without reaching into api
                    // again.
                    state = codec
                    started = true
                    response = ApiClient.execute(api, call, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The response must be a non-null String; anything else fails this cast before
                // decoding.
                val text = response as String
                // The decoded PairStart is the lambda's result, which case 8 receives as value.
                codec.decode(PairStart.Companion.serializer(), text)
            }
            // Sends the selected search item through the repository and then maps the outcome onto
            // the view model's countdown value.
            6 -> {
                val viewModel = state as PinViewModel
                var error: ApiException? = null
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Only ApiException is turned into a countdown status; any other exception
                    // from the send propagates out of the lambda.
                    try {
                        result.throwOnFailure()
                    } catch (e: ApiException) {
                        error = e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val api = viewModel.repository
                        val search = arg as SearchItem
                        val id = search.id
                        // Blank parts are dropped before joining. A title "A" with a blank
                        // subtitle gives "A", while "A" and "B" give "A - B".
                        val parts = listOf(search.title, search.subtitle).filter { !it.isBlank() }
                        val text = parts.joinToString(" - ")
                        started = true
                        if (api.send(id, text, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: ApiException) {
                        error = e
                    }
                }
                // On success the countdown is set to 5 and the items list is emptied; case 18 only
                // refreshes when the countdown equals this 5.
                if (error == null) {
                    try {
                        viewModel.setCountdown(5)
                        viewModel.itemsState.value = EmptyList
                        return Unit
                    } catch (e: ApiException) {
                        error = e
                    }
                }
                // error is always set here, because the success path returned above.
                val failure = error!!
                // Checks go in order: network error gives 2, unauthorized shows the error and
                // gives 0, code "pro_required" gives 3, HTTP 429 gives 6 and anything else gives
                // 4.
                val status = if (failure.isNetworkError()) {
                    2
                } else if (failure.isUnauthorized()) {
                    viewModel.showErrorFor(failure)
                    0
                } else {
                    if (failure.code == "pro_required") 3 else if (failure.status == 429) 6 else 4
                }
                viewModel.setCountdown(status)
                Unit
            }
            // Runs an upload and reports the outcome as a UiMessage, with a loading flag around
            // it.
            7 -> {
                val viewModel = state as PinViewModel
                // Once set true, loading is reset to false on every exit except suspension: at the
                // end, or just before a non-ApiException is rethrown.
                val loading = viewModel.loading
                var value: Any? = null
                var error: ApiException? = null
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    } catch (e: ApiException) {
                        error = e
                    } catch (e: Throwable) {
                        loading.value = false
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    loading.value = true
                    // The previous message is cleared before the upload starts.
                    viewModel.setMessage(null)
                    try {
                        val upload = arg as UploadWork
                        started = true
                        value = upload.call(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: ApiException) {
                        error = e
                    } catch (e: Throwable) {
                        loading.value = false
                        throw e
                    }
                }
                if (error == null) {
                    try {
                        // The upload must return a JobCreated, and its position selects the
                        // message.
                        val uploadResult = value as JobCreated
                        viewModel.pendingUri.value = null
                        val count = uploadResult.position
                        // A positive position, such as 3, gives UiMessage(2, 3) with the count; a
                        // position of 0 or below gives UiMessage(1) with no count.
                        viewModel.setMessage(if (count > 0L) UiMessage(2, count) else UiMessage(1))
                        viewModel.itemsState.value = EmptyList
                    } catch (e: ApiException) {
                        error = e
                    } catch (e: Throwable) {
                        loading.value = false
                        throw e
                    }
                }
                if (error != null) {
                    try {
                        var message: UiMessage? = null
                        // Checks go in order: network error, then unauthorized, then the error
                        // codes, then HTTP status. An unauthorized error shows the error and
                        // leaves message null, so the message is cleared. For "daily_limit", a
                        // retryAfter of 3601 gives (3601 + 3599) / 3600 = 2. A missing retryAfter
                        // counts as 3600 and gives 1.
                        if (error.isNetworkError()) {
                            message = UiMessage(8)
                        } else if (error.isUnauthorized()) {
                            viewModel.showErrorFor(error)
                        } else if (error.code == "pro_required") {
                            message = UiMessage(3)
                        } else if (error.code == "payload_too_large") {
                            message = UiMessage(4)
                        } else if (error.code == "daily_limit") {
                            // Retry delay in seconds, rounded up to whole hours.
                            message = UiMessage(5, ((error.retryAfter ?: 3600) + 3599L) / 3600L)
                        } else {
                            val status = error.status
                            // Only 429 and 400 get their own messages; every other status falls
                            // back to UiMessage(9).
                            message = if (status == 429) {
                                UiMessage(6)
                            } else if (status == 400) {
                                UiMessage(7)
                            } else {
                                UiMessage(9)
                            }
                        }
                        viewModel.setMessage(message)
                    } catch (e: Throwable) {
                        loading.value = false
                        throw e
                    }
                }
                loading.value = false
                Unit
            }
            // Requests a pairing code and stores the PairStart in the view model, which includes
            // its expiry time. The code is then passed to the CodeCallback.
            8 -> {
                val viewModel = state as PinViewModel
                var value: Any? = null
                var error: ApiException? = null
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    } catch (e: ApiException) {
                        error = e
                    } catch (e: Throwable) {
                        viewModel.setLoading(false)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // setLoading(true) comes before the request, and setLoading(false) comes on
                    // every later exit except suspension.
                    viewModel.setLoading(true)
                    viewModel.setErrorRes(null)
                    try {
                        val api = viewModel.repository
                        started = true
                        // The request runs as a case-5 lambda with the repository as its
                        // ApiClient, handed to Builders.withContext together with Dispatchers.IO.
                        // Its decoded PairStart comes back as value, directly or on resume.
                        value = Builders.withContext(kotlinx.coroutines.Dispatchers.IO, CoroutineCase(api, null, 5), this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: ApiException) {
                        error = e
                    } catch (e: Throwable) {
                        viewModel.setLoading(false)
                        throw e
                    }
                }
                if (error == null) {
                    try {
                        val response = value as PairStart
                        viewModel.pendingRequest = response
                        val currentTimeMillis = System.currentTimeMillis()
                        // expiresIn is in seconds and expiresAt is wall-clock milliseconds. For
                        // example, expiresIn 300 at time T gives T + 300000.
                        viewModel.expiresAt = response.expiresIn * 1000L + currentTimeMillis
                        viewModel.unlocked.value = true
                        (arg as CodeCallback).onCode(response.code)
                    } catch (e: ApiException) {
                        error = e
                    } catch (e: Throwable) {
                        viewModel.setLoading(false)
                        throw e
                    }
                }
                if (error != null) {
                    try {
                        // Network errors get the network message; every other ApiException is
                        // shown as an expired pairing code.
                        viewModel.setErrorRes(if (error.isNetworkError()) R.string.error_network else R.string.pair_code_expired)
                    } catch (e: Throwable) {
                        viewModel.setLoading(false)
                        throw e
                    }
                }
                viewModel.setLoading(false)
                Unit
            }
            // Establishes a text input session for the captured request through suspendCall and
            // finishes with Unit when that completes.
            9 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val target = state as PlatformTextInputModifierNode
                    val request = arg as PlatformTextInputMethodRequest
                    started = true
                    if (suspendCall(this) { target.establishTextInputSession(request) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Emits a TouchUp that wraps the captured TouchDown to the ValueCallback.
            10 -> {
                val holder = state as TouchDown
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val sink = arg as ValueCallback
                    // The TouchDown was already read into holder, so state is cleared before
                    // suspending.
                    state = null
                    started = true
                    if (sink.emit(TouchUp(holder), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Emits the captured TextChange to the ValueCallback unchanged, clearing state first
            // as in case 10.
            11 -> {
                val item = state as TextChange
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val sink = arg as ValueCallback
                    state = null
                    started = true
                    if (sink.emit(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Animates the swipe offset back to zero, then hides the sheet and runs the captured
            // Runnable.
            12 -> {
                val controller = state as SwipeController
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val offset = controller.offset
                    started = true
                    // The target delta is the negation of the current value, so a current offset
                    // of 120 animates by -120 and lands on 0.
                    if (offset.animateBy(0.0f - offset.current, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This step is reached only after the animation completes, either directly or on
                // resume. A failed animation is rethrown before the sheet is hidden.
                controller.sheet.visible.value = false
                (arg as Runnable).run()
                Unit
            }
            // Asks the RectRequester to scroll the cursor rectangle at the selection start into
            // view.
            13 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val controller = state as TextFieldController
                    val mapping = controller.offsetMapping
                    val selection = controller.currentValue().selection
                    // The selection start is packed into the upper 32 bits.
                    val transformed = mapping.toTransformed((selection shr 32).toInt())
                    var snapshot: LayoutSnapshot? = null
                    val layoutState = controller.layoutState
                    if (layoutState != null) {
                        snapshot = layoutState.snapshot()
                    }
                    // The controller must have a layout state here; a null one leaves snapshot
                    // null and the !! throws.
                    val layout = snapshot!!.layout
                    // The transformed offset is clamped to the text length. With text of length 5,
                    // an offset of 9 becomes 5 and -1 becomes 0.
                    val rect = layout.cursorRect(transformed.coerceIn(0, layout.input.text.content.length))
                    val requester = arg as RectRequester
                    started = true
                    if (requester.bringIntoView(rect, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Runs Gestures.detect on the pointer scope with a TapHandler for the text field
            // controller, and completes when detection returns.
            14 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val scope = state as PointerScope
                    val controller = arg as TextFieldController
                    val handler = TapHandler(controller, 1)
                    started = true
                    if (Gestures.detect(scope, null, handler, this, 7) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Collects the InteractionHub's events with a CollectAction that shares a fresh list
            // and the captured MutableState<Boolean>. It completes only when the collection ends.
            15 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val collected = ArrayList<Any?>()
                    val events = (state as InteractionHub).events()
                    val action = CollectAction(collected, arg as MutableState<Boolean>, 2, false)
                    started = true
                    if (events.collect(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Runs a ScrollStep for the list scope through SuspendOps.animate, using the animation
            // spec from the view state's current config.
            16 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val scope = state as ListScope
                    val viewState = arg as ViewState
                    val step = ScrollStep(scope, viewState, 0)
                    // config.value must be a ViewConfig; it is read once, before the animation
                    // starts.
                    val spec = (viewState.config.value as ViewConfig).spec
                    started = true
                    if (SuspendOps.animate(step, 100, spec, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            17 -> {
                // On resume there is no value to return, so the branch yields null.
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.throwOnFailure()
                        Failures.nothingReturned()
                    }
                    null
                } else {
                    result.throwOnFailure()
                    val node = state as GestureNode
                    val block = arg as GestureBlock
                    started = true
                    // Never completes with a value, so the lambda always stays suspended here.
                    GestureOps.awaitGestures(node, block, this)
                    COROUTINE_SUSPENDED
                }
            }
            // Refreshes only while the view model's countdown equals 5, which case 6 sets after a
            // successful send.
            18 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    // In any other state the branch returns Unit at once, without suspending and
                    // without setting started.
                    result.throwOnFailure()
                    if (((state as PinViewModel).countdown.value as Number).toInt() == 5) {
                        val viewState = arg as Refresher
                        started = true
                        if (viewState.refresh(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Forwards every event from the shared flow to the EventConsumer through a
            // ForwardAction.
            19 -> {
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val events: EventFlow = state as SharedEvents
                    val action = ForwardAction(arg as EventConsumer, 1)
                    started = true
                    if (events.collect(action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Collection has no result value, so after it ends the branch returns null
                // following Failures.nothingReturned.
                Failures.nothingReturned()
                null
            }
            // Runs the captured block inside a scroll on the owner's scrollable at UserInput
            // priority.
            20 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val scrollable = (state as ScrollOwner).scrollable
                    val block = arg as Function2<Any?, Any?, Any?>
                    started = true
                    if (scrollable.scroll(InputPriority.UserInput, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Launches a BackgroundTick job in the receiver scope, runs the SuspendTask, and
            // returns the task's value. The job is cancelled when the task finishes or fails.
            21 -> {
                val job: Job
                var value: Any? = null
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = state as Job
                    try {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // The job is launched before the task starts, so it runs for the whole time
                    // the task is suspended.
                    job = (state as CoroutineScope).launch(block = BackgroundTick(2, null))
                    try {
                        val task = arg as SuspendTask
                        // The job is kept in state so the resumed path can cancel it.
                        state = job
                        started = true
                        value = task.execute(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                job.cancel(null)
                value
            }
            // Calls the captured block with the TextClassifier and returns whatever it returns.
            22 -> {
                var outcome: Any? = null
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                        outcome = result.getOrNull()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                    val classifier = state as TextClassifier?
                    if (classifier != null) {
                        val block = arg as Function2<Any?, Any?, Any?>
                        started = true
                        // The block's return value passes straight through. A COROUTINE_SUSPENDED
                        // from the block therefore suspends this lambda, and its later result
                        // arrives through the resumed path.
                        outcome = block.invoke(classifier, this)
                    }
                }
                outcome
            }
            // Invokes the captured block with the receiver scope as its first argument and
            // finishes with Unit.
            23 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val scope = state as CoroutineScope
                    val block = arg as Function2<Any?, Any?, Any?>
                    started = true
                    if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Collects the host source's events with a CollectAction bound to the host and the
            // receiver scope.
            24 -> {
                val host = arg as InteractionHost
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val scope = state as CoroutineScope
                    val events = host.source.events()
                    val action = CollectAction(host, scope, 4, false)
                    started = true
                    if (events.collect(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Only when a PIN is set does it follow the UpdateSource's updates with collectLatest,
            // applying RefreshOnUpdate to the view model.
            25 -> {
                val viewModel = state as PinViewModel
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    // Without a PIN the branch returns Unit at once and started stays false.
                    if (viewModel.isPinSet()) {
                        val updates = (arg as UpdateSource).updates()
                        val onUpdate = RefreshOnUpdate(viewModel, null, 1)
                        started = true
                        if (SuspendOps.collectLatest(updates, onUpdate, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Scrolls the node's scrollable by the captured offset, flipped when the delta is
            // reversed.
            26 -> {
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val delta = state as ScrollDelta
                    // The sign flips the whole offset. A reversed delta with offset (0, 40)
                    // scrolls by (0, -40).
                    val direction = if (delta.reversed) -1.0f else 1.0f
                    val scrollable = (arg as ScrollNode).scrollable
                    val scaled = OffsetMath.times(delta.offset, direction)
                    started = true
                    if (scrollable.scrollBy(scaled, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Marks the drag state as dragging while a MutateBlock runs the gesture block under
            // the drag state's mutex at UserInput priority.
            27 -> {
                val dragState = state as DragState
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    dragState.dragging.value = true
                    val mutex = dragState.mutex
                    val dragScope = dragState.dragScope
                    val block = arg as GestureBlock
                    started = true
                    if (ScopeOps.coroutineScope(MutateBlock(InputPriority.UserInput, mutex, block, dragScope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // dragging is set back to false only once the block has finished normally.
                dragState.dragging.value = false
                Unit
            }
            else -> {
                // Animates the holder's FloatAnimatable to 0 with the captured MotionSpec and
                // finishes with Unit.
                if (started) {
                    if (started) {
                        result.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val animatable = (state as AnimationHolder).animatable as FloatAnimatable
                    val spec = arg as MotionSpec
                    started = true
                    if (FloatAnimatable.animateTo(animatable, 0.0f, spec, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
        }
    }
}
