package unnamed

/**
 * Composition local that is looked up on the node's layout node before a new text input session
 * is started.
 */
private val sessionKey = CompositionLocalKey(LocalDefaults(3), 1)

/**
 * Starts a text input session for [updateTask] on the owner of this node, as long as the layout
 * node does not provide [sessionKey].
 */
internal suspend fun PlatformTextInputModifierNode.establishTextInputSession(
    updateTask: PlatformTextInputMethodRequest
): Nothing {
    // Starting a session needs the attached owner and layout node, so an unattached node fails
    // before either is looked up.
    if (!node.isAttached) {
        fail("establishTextInputSession called from an unattached node")
    }

    val owner = requireOwner()
    val locals = requireLayoutNode().compositionLocals
    // A new session is started only when the layout node's locals hold no value for sessionKey;
    // either way the call ends in failWithExistingSession.
    if (locals.get(sessionKey) == null) {
        startTextInputSession(owner, updateTask)
    }
    failWithExistingSession()
}

/** Runs [request] as a text input session on [owner]. */
suspend fun startTextInputSession(
    owner: OwnerView,
    request: PlatformTextInputMethodRequest
): Nothing {
    // Returns Nothing, so this call must suspend until cancelled or throw.
    owner.startInputSession(request)
}
