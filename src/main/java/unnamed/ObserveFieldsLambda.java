/*
 * A single Function1 implementation that serves many unrelated callbacks. The kind byte fixed at
 * construction selects one branch of invoke, and first and second carry the two captured values,
 * which that branch casts to its own types. The branches cover Compose semantics and drawing
 * callbacks, navigation graph setup and navigate options, PIN screen state updates, HTTP request
 * building and response handling, and disposable-effect setups that return a handle. The argument
 * v is whatever the caller passes, and several branches ignore it. A kind paired with captured
 * values of the wrong types fails with ClassCastException when invoked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Shared callback whose behaviour is picked by kind; first and second are the captured values.
public final class ObserveFieldsLambda implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Argument order is first, second, then kind. The kind must match the types the corresponding
     * branch casts first and second to.
     */
    public ObserveFieldsLambda(Object f, Object s, byte k) { this.kind = k; this.first = f; this.second = s; }

    @Override
    public final Object invoke(Object v) {
        // Side-effect branches return Unit, effect setups return a disposal handle, and builder
        // branches return the object they made or modified.
        byte k = kind;
        Unit unit = Unit.INSTANCE;
        Object s = second;
        Object f = first;
        switch (k) {
            case 0: {
                // Forwards the captured KeyboardHidden value to the callback; v is not used. Case
                // 15 does the same with a TextChange.
                ValueCallback callback = (ValueCallback) f;
                callback.post((KeyboardHidden) s);
                return unit;
            }
            case 1: {
                boolean it = (Boolean) v;
                MutableState bstate = (MutableState) f;
                Progress bprog = (Progress) s;
                // The state stores the inverse of v, and progress advances by one only when v is
                // true. So true gives state false and progress +1, while false gives state true
                // and leaves progress unchanged.
                bstate.setValue(!it);
                if (it) {
                    bprog.advance(1);
                }
                return unit;
            }
            case 2: {
                boolean isSuccess = (Boolean) v;
                MutableState phaseState = (MutableState) f;
                MutableState pinState = (MutableState) s;
                // A false result leaves both states as they were. Success sets the phase state to
                // true and empties the PIN text.
                if (isSuccess) {
                    phaseState.setValue(Boolean.TRUE);
                    pinState.setValue("");
                }
                return unit;
            }
            case 3: {
                SemanticsScope semantics = (SemanticsScope) v;
                // The node is described by first, given role 0, and a click action that runs the
                // second function through ActionLambda kind 0. Case 19 is identical except that
                // the wrapper is WrappedLambda kind 23.
                Semantics.setContentDescription(semantics, (String) f);
                Semantics.setRole(semantics, 0);
                ActionLambda aVar = new ActionLambda((Function0) s, (byte) 0);
                semantics.set(ActionKeys.CLICK, new LabeledAction(null, aVar));
                return unit;
            }
            case 4: {
                // Returns a new SourceBinding rather than Unit; v is not used.
                SourceBinding inner = new SourceBinding((Source) f, new WrappedLambda((Scope) s, (byte) 0));
                return inner;
            }
            case 5: {
                PopupLayout popup = (PopupLayout) f;
                PositionProvider http = (PositionProvider) s;
                // The provider is set before refresh so that the refresh sees it. The returned
                // DisposableResult kind 0 is the effect's disposal handle.
                popup.setPositionProvider(http);
                popup.refresh();
                return new DisposableResult((byte) 0);
            }
            case 6: {
                Request.Builder httpRequest = (Request.Builder) v;
                // header replaces any earlier value under that name in OkHttp, so a repeated call
                // overwrites the key instead of adding a second one. The same builder is returned
                // so the caller can keep chaining.
                httpRequest.header("Idempotency-Key", (String) f);
                httpRequest.method("POST", (RequestBody) s);
                return httpRequest;
            }
            case 7: {
                RouteGraphBuilder navGraph = (RouteGraphBuilder) v;
                PinViewModel vm = (PinViewModel) s;
                AppNavController navController = (AppNavController) f;
                // Registers every route on the graph. Most routes get a DispatchFunction that shares
                // the view model and controller; "onb_perm", "train" and "soon/{label}" get a
                // NavLambda that holds only the controller. The kind byte picks the screen, and
                // each route string is the name used to navigate to it.
                NavLambda heroVal = new NavLambda(navController, (byte) 1);
                InvalidationKt.composable(navGraph, "onb_perm", null, ComposableLambdaKt.composableLambdaInstance(-502464596, true, heroVal), 254);
                DispatchFunction onbLangVal = new DispatchFunction(vm, navController, (byte) 5);
                InvalidationKt.composable(navGraph, "onb_lang", null, ComposableLambdaKt.composableLambdaInstance(-1340013853, true, onbLangVal), 254);
                DispatchFunction loginVal = new DispatchFunction(vm, navController, (byte) 7);
                InvalidationKt.composable(navGraph, "login", null, ComposableLambdaKt.composableLambdaInstance(590216996, true, loginVal), 254);
                DispatchFunction pinSetupVal = new DispatchFunction(vm, navController, (byte) 8);
                InvalidationKt.composable(navGraph, "pin_setup", null, ComposableLambdaKt.composableLambdaInstance(-1774519451, true, pinSetupVal), 254);
                DispatchFunction mainVal = new DispatchFunction(vm, navController, (byte) 9);
                InvalidationKt.composable(navGraph, "main", null, ComposableLambdaKt.composableLambdaInstance(155711398, true, mainVal), 254);
                DispatchFunction ttsVal = new DispatchFunction(vm, navController, (byte) 10);
                InvalidationKt.composable(navGraph, "tts", null, ComposableLambdaKt.composableLambdaInstance(2085942247, true, ttsVal), 254);
                DispatchFunction splitVal = new DispatchFunction(vm, navController, (byte) 11);
                InvalidationKt.composable(navGraph, "split", null, ComposableLambdaKt.composableLambdaInstance(-278794200, true, splitVal), 254);
                DispatchFunction coverVal = new DispatchFunction(vm, navController, (byte) 12);
                InvalidationKt.composable(navGraph, "cover", null, ComposableLambdaKt.composableLambdaInstance(1651436649, true, coverVal), 254);
                DispatchFunction aiCoverVal = new DispatchFunction(vm, navController, (byte) 13);
                InvalidationKt.composable(navGraph, "ai_cover", null, ComposableLambdaKt.composableLambdaInstance(-713299798, true, aiCoverVal), 254);
                DispatchFunction searchVal = new DispatchFunction(vm, navController, (byte) 14);
                InvalidationKt.composable(navGraph, "search", null, ComposableLambdaKt.composableLambdaInstance(1216931051, true, searchVal), 254);
                DispatchFunction uploadVal = new DispatchFunction(vm, navController, (byte) 15);
                InvalidationKt.composable(navGraph, "upload", null, ComposableLambdaKt.composableLambdaInstance(1321455575, true, uploadVal), 254);
                NavLambda trainingVal = new NavLambda(navController, (byte) 2);
                InvalidationKt.composable(navGraph, "train", null, ComposableLambdaKt.composableLambdaInstance(-1043280872, true, trainingVal), 254);
                DispatchFunction modelsVal = new DispatchFunction(vm, navController, (byte) 16);
                InvalidationKt.composable(navGraph, "models", null, ComposableLambdaKt.composableLambdaInstance(886949977, true, modelsVal), 254);
                DispatchFunction languageVal = new DispatchFunction(vm, navController, (byte) 17);
                InvalidationKt.composable(navGraph, "language", null, ComposableLambdaKt.composableLambdaInstance(-1477786470, true, languageVal), 254);
                DispatchFunction securityVal = new DispatchFunction(vm, navController, (byte) 0);
                InvalidationKt.composable(navGraph, "security", null, ComposableLambdaKt.composableLambdaInstance(452444379, true, securityVal), 254);
                DispatchFunction devicesVal = new DispatchFunction(vm, navController, (byte) 1);
                InvalidationKt.composable(navGraph, "devices", null, ComposableLambdaKt.composableLambdaInstance(-1912292068, true, devicesVal), 254);
                DispatchFunction changePinVal = new DispatchFunction(vm, navController, (byte) 2);
                InvalidationKt.composable(navGraph, "change_pin", null, ComposableLambdaKt.composableLambdaInstance(17938781, true, changePinVal), 254);
                DispatchFunction deleteAccountVal = new DispatchFunction(vm, navController, (byte) 3);
                InvalidationKt.composable(navGraph, "delete_account", null, ComposableLambdaKt.composableLambdaInstance(1948169630, true, deleteAccountVal), 254);
                DispatchFunction helpVal = new DispatchFunction(vm, navController, (byte) 4);
                InvalidationKt.composable(navGraph, "help", null, ComposableLambdaKt.composableLambdaInstance(-416566817, true, helpVal), 254);
                // Each parameterized route gets its own one-element argument list declaring the
                // label argument, and passes 252 where the plain routes pass 254.
                List args1 = CollectionsKt.listOf(new NamedArgument(new ArgumentSpec(ArgTypes.LABEL_TYPE)));
                DispatchFunction lockedVal = new DispatchFunction(vm, navController, (byte) 6);
                InvalidationKt.composable(navGraph, "locked/{label}", args1, ComposableLambdaKt.composableLambdaInstance(1513664032, true, lockedVal), 252);
                List args2 = CollectionsKt.listOf(new NamedArgument(new ArgumentSpec(ArgTypes.LABEL_TYPE)));
                NavLambda soonVal = new NavLambda(navController, (byte) 0);
                InvalidationKt.composable(navGraph, "soon/{label}", args2, ComposableLambdaKt.composableLambdaInstance(1029069750, true, soonVal), 252);
                return unit;
            }
            case 8: {
                Response response = (Response) v;
                ConnectionHolder noBatt = (ConnectionHolder) f;
                PendingRequest opBatt = (PendingRequest) s;
                // The timeout job is cancelled and cleared first, then the waiting continuation is
                // resumed with Unit and cleared. Because both fields are null afterwards, a second
                // response finds nothing to cancel or resume.
                Cancellable bRef = noBatt.timeoutJob;
                if (bRef != null) { bRef.cancel(); }
                noBatt.timeoutJob = null;
                Resumable cont = opBatt.continuation;
                if (cont != null) { cont.resume(unit); }
                opBatt.continuation = null;
                return unit;
            }
            case 9: {
                CanvasScope $this$drawWithContent = (CanvasScope) v;
                ChartData data = (ChartData) s;
                StrokePath bm = (StrokePath) f;
                // Draws the captured path with the chart's style onto the canvas passed as v.
                CanvasScope.drawPath($this$drawWithContent, bm, data.style);
                return unit;
            }
            case 10: {
                ContentDrawer u0 = (ContentDrawer) v;
                ShapeOutline bg = (ShapeOutline) f;
                SolidBrush optionsSb = (SolidBrush) s;
                // Content is drawn first so the outline, painted with second's brush, lands on
                // top. Case 11 does the same with the outline taken from an OutlineHolder.
                u0.drawContent();
                Drawer.drawOutline(u0, bg, optionsSb, 0, null, 60);
                return unit;
            }
            case 11: {
                ContentDrawer u = (ContentDrawer) v;
                OutlineHolder alignVal = (OutlineHolder) f;
                SolidBrush btnSb = (SolidBrush) s;
                u.drawContent();
                Drawer.drawOutline(u, alignVal.outline, btnSb, 0, null, 60);
                return unit;
            }
            case 12: {
                // Removes the captured callback from the registry's callbacks; v is not used.
                DbCallback dbCallback = (DbCallback) s;
                ((CallbackRegistry) f).callbacks.remove(dbCallback);
                return unit;
            }
            case 13: {
                ContentDrawer u1 = (ContentDrawer) v;
                LineViewModel vvm = (LineViewModel) f;
                GradientBrush lineFlashCurBrush = (GradientBrush) s;
                // The rectangle in the captured gradient is drawn over the content only while the
                // active or the selected state is true.
                u1.drawContent();
                if (((Boolean) vvm.activeState.getValue()).booleanValue() || ((Boolean) vvm.selectedState.getValue()).booleanValue()) {
                    Drawer.drawRect(u1, lineFlashCurBrush, 0L, 0L, 0f, null, 126);
                }
                return unit;
            }
            case 14: {
                Uri selectedAudioUri = (Uri) v;
                PinViewModel vm = (PinViewModel) f;
                String langCode = (String) s;
                // A null URI does nothing. An empty search query sets UiMessage 10 instead of
                // importing; otherwise the import job gets the language code from second and the
                // current query.
                if (selectedAudioUri != null) {
                    if (vm.getSearchQuery().length() == 0) {
                        vm.setMessage(new UiMessage(10));
                    } else {
                        String searchQueryValue = vm.getSearchQuery();
                        vm.importAudio(selectedAudioUri, new ImportAudioJob(vm, langCode, searchQueryValue, null));
                    }
                }
                return unit;
            }
            case 15: {
                ValueCallback callback = (ValueCallback) f;
                callback.post((TextChange) s);
                return unit;
            }
            case 16: {
                SearchRunnable searchRunnable = (SearchRunnable) s;
                SearchController mBinding = (SearchController) f;
                // Removes the captured runnable from the controller's handler; v is not used.
                mBinding.handler.removeCallbacks(searchRunnable);
                return unit;
            }
            case 17: {
                DisposableEffectScope disposable = (DisposableEffectScope) v;
                StateRegistry sf = (StateRegistry) f;
                // Registers second in the registry's entries. It returns DisposeLambda kind 1,
                // built from the same registry and value, as the effect's disposal handle.
                sf.entries.register(s);
                return new DisposeLambda(sf, s, (byte) 1);
            }
            case 18: {
                // Builds a new StateRegistry from the holder in first, the map passed as v, and
                // the saver spec in second.
                return new StateRegistry((SaveableHolder) f, (Map) v, (SaverSpec) s);
            }
            case 19: {
                SemanticsScope client = (SemanticsScope) v;
                Semantics.setContentDescription(client, (String) f);
                Semantics.setRole(client, 0);
                WrappedLambda pa = new WrappedLambda((Function0) s, (byte) 23);
                client.set(ActionKeys.CLICK, new LabeledAction(null, pa));
                return unit;
            }
            case 20: {
                File file = (File) v;
                Context downlC = (Context) f;
                PinViewModel vmDl = (PinViewModel) s;
                // Turns the file into a content URI under the authority formed by the package name
                // plus ".files". It then opens that URI with a VIEW intent typed as an Android
                // package archive.
                FileRoots provider = FileProvider.getPathStrategy(downlC, downlC.getPackageName() + ".files", 0);
                String canonical;
                try {
                    // The canonical path is used so that prefix matching against the roots works
                    // on resolved paths. If it cannot be resolved, the error helper receives the
                    // file and null is returned.
                    canonical = file.getCanonicalPath();
                } catch (IOException e) {
                    ErrorUtils.illegalArgumentFor(file, "Failed to resolve canonical path for ");
                    return null;
                }
                Map.Entry bestMatch = null;
                // Keeps the root whose path is the longest match. A root only matches when its
                // path is followed by '/', so a root /data/app does not match /data/apps/x.apk.
                for (Map.Entry root : (Set<Map.Entry>) provider.roots.entrySet()) {
                    String rootPath = ((File) root.getValue()).getPath();
                    if (!FileProvider.removeTrailingSlash(canonical).startsWith(FileProvider.removeTrailingSlash(rootPath).concat("/"))) { continue; }
                    if (bestMatch == null || rootPath.length() > ((File) bestMatch.getValue()).getPath().length()) {
                        bestMatch = root;
                    }
                }
                if (bestMatch != null) {
                    String rootPath = ((File) bestMatch.getValue()).getPath();
                    String subPath;
                    // Example: root path /data/files under the name dl and file
                    // /data/files/sub/a.apk give subPath sub/a.apk and encoded path dl/sub/a.apk.
                    // The root name is fully encoded, while the slashes in subPath stay as they
                    // are.
                    if (rootPath.endsWith("/")) {
                        subPath = canonical.substring(rootPath.length());
                    } else {
                        subPath = canonical.substring(rootPath.length() + 1);
                    }
                    String encoded = Uri.encode((String) bestMatch.getKey()) + '/' + Uri.encode(subPath, "/");
                    Uri pathUri = new Uri.Builder().scheme("content").authority(provider.authority).encodedPath(encoded).build();
                    Intent openIntent = new Intent("android.intent.action.VIEW")
                            .setDataAndType(pathUri, "application/vnd.android.package-archive")
                            .addFlags(268435457);
                    downlC.startActivity(openIntent);
                    // After the activity is started, the upload progress is set to -1. If no root
                    // contains the file, the error helper is called and null is returned.
                    vmDl.setUploadProgress(-1);
                    return unit;
                } else {
                    Errors.illegalArgument(Strings.concat("Failed to find configured root that contains ", canonical));
                    return null;
                }
            }
            case 21: {
                BehaviorFn onBehaviorFn = (BehaviorFn) s;
                BehaviorRegistry registry = (BehaviorRegistry) f;
                // Appends a new entry pairing v with the captured behaviour function.
                registry.entries.add(new BehaviorEntry(v, onBehaviorFn));
                return unit;
            }
            case 22: {
                NavigateOptions navOpts = (NavigateOptions) v;
                Destination destination = (Destination) f;
                NavState navController2 = ((AppNavController) s).state;
                navOpts.getClass();
                AnimBuilder entervar = navOpts.anim;
                // Enter and exit animations are set to 0 on every call, whether or not the
                // destination is a graph.
                entervar.enter = 0;
                entervar.exit = 0;
                if (destination instanceof DestinationGraph) {
                    int destFilt = Destination.NONE;
                    // Walks DestinationHierarchy.of(destination), stopping at the first node equal
                    // to the parent of the navigator's current destination. With no current
                    // destination, each node is compared against null.
                    Iterator hierarchy = DestinationHierarchy.of(destination).iterator();
                    boolean isGraphParent = false;
                    while (hierarchy.hasNext()) {
                        Destination currentDest = (Destination) hierarchy.next();
                        Destination currentGraph = navController2.currentDestination();
                        if (Intrinsics.areEqual(currentDest,
                                currentGraph != null ? currentGraph.parent : null)) {
                            isGraphParent = true;
                            break;
                        }
                    }
                    // No ancestor is the current destination's parent: pop up to the graph's deepest start node.
                    if (!isGraphParent) {
                        int o = DestinationGraph.SENTINEL;
                        // The graph must already be set; otherwise the illegal-state helper is
                        // called and null is returned.
                        DestinationGraph graph = navController2.graph;
                        if (graph == null) {
                            Errors.illegalState("You must call setGraph() before calling getGraph()");
                            return null;
                        }
                        NextNodeFn nextFn = new NextNodeFn((byte) 26);
                        Iterator iter = SequencesKt.generateSequence(graph, nextFn).iterator();
                        if (!iter.hasNext()) {
                            CollectionErrors.noSuchElement("Sequence is empty.");
                            return null;
                        }
                        Object lastVal = iter.next();
                        // Only the last element of the sequence is kept; the sequence starts at
                        // the root graph and steps with NextNodeFn kind 26.
                        while (iter.hasNext()) { lastVal = iter.next(); }
                        Destination lastDest = (Destination) lastVal;
                        // Pops up to that node's id with inclusive true and saveState false.
                        navOpts.popUpTo(lastDest.identity.id);
                        navOpts.saveState = false;
                        navOpts.inclusive = true;
                    }
                }
                return unit;
            }
            case 23: {
                RouteEntry entry = (RouteEntry) s;
                // Attaches the entry to the host and returns EntryLambda kind 9 over the same
                // entry as the disposal handle.
                RouteHost.attach((RouteHost) f, entry);
                return new EntryLambda(entry, (byte) 9);
            }
            case 24: {
                // Builds DisposeLambda kind 3 from the captured holder and listener; v is not
                // used.
                DisposeLambda dispBox = new DisposeLambda((ValueHolder) f, (ValueListener) s, (byte) 3);
                return dispBox;
            }
            case 25: {
                AppNavController navController3 = (AppNavController) f;
                ItemsSource itemsSb = (ItemsSource) s;
                DisposableEffectScope disposableScope = (DisposableEffectScope) v;
                navController3.getClass();
                itemsSb.getClass();
                NavState navInfo = navController3.state;
                FlowObserver observer = navInfo.observer;
                // Only a changed items source moves the shared observer. It is detached from the
                // previous source's flow, when one exists, before the new source is stored and its
                // flow observed. The getClass calls above fail fast on a null controller or
                // source.
                if (!itemsSb.equals(navInfo.itemsSource)) {
                    ItemsSource prevItems = navInfo.itemsSource;
                    if (prevItems != null) {
                        Flow itemsFlow = prevItems.getFlow();
                        if (itemsFlow != null) { itemsFlow.removeObserver(observer); }
                    }
                    navInfo.itemsSource = itemsSb;
                    itemsSb.getFlow().addObserver(observer);
                }
                return new DisposableResult((byte) 2);
            }
            case 26: {
                CanvasScope canvasObj = (CanvasScope) v;
                ArcSpec arc = (ArcSpec) f;
                StrokePath arcBrush = (StrokePath) s;
                boolean rounded = arc.rounded;
                float startValue = arc.startDp;
                // Both branches convert startDp and endDp to pixels; rounded only chooses
                // drawRoundedArc over drawArc.
                if (rounded) {
                    float startPx = canvasObj.toPx(startValue);
                    float endPx = canvasObj.toPx(arc.endDp);
                    CanvasScope.drawRoundedArc(canvasObj, arcBrush, startPx, endPx);
                } else {
                    float startPx = canvasObj.toPx(startValue);
                    float endPx = canvasObj.toPx(arc.endDp);
                    CanvasScope.drawArc(canvasObj, arcBrush, startPx, endPx);
                }
                return unit;
            }
            case 27: {
                String value = (String) v;
                PinViewModel vm4 = (PinViewModel) f;
                MutableState pinState = (MutableState) s;
                pinState.setValue(value);
                // At exactly four characters, the PIN is submitted on the view model scope unless
                // syncing is true, and the field is emptied either way, so a PIN entered during a
                // sync is dropped. Example: v "1234" is stored, SubmitPinJob kind 1 is launched
                // with "1234", and the state resets to "". A longer value is kept as is.
                if (value.length() == 4) {
                    Boolean busy = (Boolean) vm4.syncing.getValue();
                    if (!busy.booleanValue()) {
                        ScopeUtils.launch(ViewModelKt.getViewModelScope(vm4), null,
                                new SubmitPinJob(vm4, value, null, (byte) 1), 3);
                    }
                    pinState.setValue("");
                }
                return unit;
            }
            case 28: {
                SemanticsScope semantics2 = (SemanticsScope) v;
                String stateText = (String) s;
                Semantics.setContentDescription(semantics2, (String) f);
                // The description comes from first and the state description from second, and the
                // live region is set to mode 0.
                Semantics.setStateDescription(semantics2, stateText);
                Semantics.setLiveRegion(semantics2, 0);
                return unit;
            }
            default: {
                Drawer bgObj = (Drawer) v;
                ValueHolder animVal1 = (ValueHolder) f;
                ValueHolder animVal2 = (ValueHolder) s;
                // Handles every kind not listed above. glowAlpha is 2 dp in pixels and serves as
                // the stroke width. The first circle's float is half of Dimens.ringSize in pixels
                // less half that width; for example, ringSize 24 dp at density 2 gives 24 - 2 =
                // 22.
                float glowAlpha = bgObj.toPx(2.0f);
                ColorValue rowVal = (ColorValue) animVal1.getValue();
                long pinCenterX = rowVal.value;
                float offsetY = bgObj.toPx(Dimens.ringSize / 2.0f) - (glowAlpha / 2.0f);
                StrokeStyle stroke = new StrokeStyle(glowAlpha, 0f, 0, 0, 30);
                Drawer.drawCircle(bgObj, pinCenterX, offsetY, 0L, stroke, 108);
                float hapticOffset = ((DpValue) animVal2.getValue()).value;
                // A second, filled circle is drawn only when the dp held by second is above 0. Its
                // float is that dp in pixels less half the stroke width, and both circles use the
                // long from first's current value.
                if (DpValue.compare(hapticOffset, 0f) > 0) {
                    long ligthShadow = ((ColorValue) animVal1.getValue()).value;
                    float initPosY = bgObj.toPx(((DpValue) animVal2.getValue()).value) - (glowAlpha / 2.0f);
                    Drawer.drawCircle(bgObj, ligthShadow, initPosY, 0L, Fill.INSTANCE, 108);
                }
                return unit;
            }
        }
    }
}
