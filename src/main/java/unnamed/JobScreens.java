/*
 * Builds the pieces of the job screens directly against the Compose Composer: remembered state and
 * effects, a loading and error block, radio choices, the job list with its parts, a player for
 * each part and the shared start screen. state and effect use the composer's remembered slots, so
 * the order of calls inside each composable must stay the same from one recomposition to the next.
 * Group starts and ends are paired by hand with fixed keys. List items use movable groups keyed by
 * job id or part url, so their state follows the item when the list changes. Jobs come from
 * vm.pendingItems, and new jobs go through vm.enqueueTask with a CreateJobWork.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import uz.ovozmix.app.R;

// Pieces of the job screens ("main", "tts", "split", "cover", "ai_cover"): remembered state, effects, fields, the job rows and parts.
public final class JobScreens {
    /**
     * Empty scope objects passed as receivers to QueueItemRow and ProfileSectionContent; they
     * declare no fields.
     */
    static final ItemScope ITEM = new ItemScope() {};
    static final VisibilityScope SECTION = new VisibilityScope() {};
    /**
     * Playback speeds offered by the part player, handed to ur2 together with the speed state,
     * which starts at 0.
     */
    static final List<Float> SPEEDS = Arrays.asList(1f, 1.25f, 1.5f, 0.75f);
    /**
     * Setter that Widgets.set applies to a RadioButton: it writes the checked flag straight onto
     * the view.
     */
    static final Function2<CompoundButton, Boolean, Unit> CHECKED = (v, c) -> {
        v.setChecked(c);
        return Unit.INSTANCE;
    };

    // remember { mutableStateOf(initial) }
    static <T> MutableState<T> state(T initial, Composer composer) {
        Object v = composer.rememberedValue();
        // The empty marker means this slot was never filled, so this is the first composition: a
        // new snapshot state is stored and then returned on every later pass.
        if (v == Composer.Companion.getEmpty()) {
            v = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(v);
        }
        return (MutableState<T>) v;
    }

    // LaunchedEffect(key): task runs in the view model's scope while this stays composed, restarted when key changes.
    static void effect(PinViewModel vm, Object key, Function2 task, Composer composer) {
        // changed(key) both compares and records the key, so it runs on every call; a new key or
        // an empty slot stores a fresh Launched.
        boolean changed = composer.changed(key);
        if (changed || composer.rememberedValue() == Composer.Companion.getEmpty()) {
            // Because Launched is a RememberObserver, storing it makes the composer call
            // onRemembered, which starts the task, and call onForgotten on the one it replaces,
            // which cancels it.
            composer.updateRememberedValue(new Launched(vm, task));
        }
    }

    // The busy indicator while the view model loads, and its error.
    static void status(PinViewModel vm, Composer composer) {
        // Each branch opens a replace group with its own key, so the composer tells the spinner
        // state from the plain one; the single endReplaceGroup below closes whichever was opened.
        if (vm.isLoading()) {
            composer.startReplaceGroup(-611482001);
            // An indeterminate ProgressBar built from the composition's context; endNode closes
            // that view node.
            Widgets.start(composer, c -> {
                ProgressBar bar = new ProgressBar(c);
                bar.setIndeterminate(true);
                return bar;
            });
            composer.endNode();
        } else {
            composer.startReplaceGroup(-611482002);
        }
        composer.endReplaceGroup();
        // The error is a string resource id, null when there is none, drawn with the same
        // two-group pattern as the spinner.
        Integer error = vm.getErrorRes();
        if (error != null) {
            composer.startReplaceGroup(-611482003);
            TextComponent.text(StringResources.getString(error, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        } else {
            composer.startReplaceGroup(-611482004);
        }
        composer.endReplaceGroup();
    }

    // One choice of a group: chosen when its id is the value of chosen.
    static void choice(String label, String id, MutableState<String> chosen, Composer composer) {
        // The movable group keyed by id keeps each radio button's node with its choice if the
        // choices are reordered.
        composer.startMovableGroup(-611482011, id);
        Widgets.start(composer, RadioButton::new);
        Widgets.set(composer, label, Widgets.TEXT);
        // Checked exactly when chosen holds this id, so at most one button of the group is checked
        // and a null value checks none.
        Widgets.set(composer, id.equals(chosen.getValue()), CHECKED);
        // A click writes this id into the shared state, which recomposes every choice that reads
        // it.
        Widgets.set(composer, (Function0) () -> {
            chosen.setValue(id);
            return Unit.INSTANCE;
        }, Widgets.CLICK);
        composer.endNode();
        composer.endMovableGroup();
    }

    // One row per job (QueueItemRow, keyed by job id); a selected finished job shows its parts. onRoute opens split, cover and ai_cover.
    static void jobRows(PinViewModel vm, Function1 onRoute, Composer composer) {
        // Both states are taken before the loop, so their slots come first whatever the job count;
        // selected holds the id of the job whose parts are open.
        List<JobItem> jobs = vm.pendingItems.getValue();
        MutableState<String> selected = state(null, composer);
        MutableState<String> reporting = state(null, composer);
        // An empty list shows the jobs_none text, and the loop below then draws nothing.
        if (jobs.isEmpty()) {
            composer.startReplaceGroup(-611482005);
            TextComponent.text(StringResources.getString(R.string.jobs_none, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        } else {
            composer.startReplaceGroup(-611482006);
        }
        composer.endReplaceGroup();
        for (int i = 0; i < jobs.size(); i++) {
            JobItem job = jobs.get(i);
            // Keyed by job id, so each row keeps its remembered state, including the players of
            // its parts, when jobs are added or reordered.
            composer.startMovableGroup(-611482007, job.jobId);
            // QueueItemRow draws row i of jobs with the shared selected and reporting states; its
            // other arguments are null.
            new QueueItemRow(jobs, selected, null, vm, null, onRoute, null, null, null, null, jobs, reporting).invoke(ITEM, i, composer, 0);
            // Parts show only for the selected job and only when its status is exactly "done", so
            // selecting a queued or running job opens nothing.
            if (job.jobId.equals(selected.getValue()) && "done".equals(job.status)) {
                composer.startReplaceGroup(-611482008);
                // Each part gets a movable group keyed by its url, so its player stays with it;
                // the elements are cast to PartDto.
                for (Object part : job.parts) {
                    composer.startMovableGroup(-611482009, ((PartDto) part).url);
                    part(vm, (PartDto) part, composer);
                    composer.endMovableGroup();
                }
            } else {
                composer.startReplaceGroup(-611482010);
            }
            composer.endReplaceGroup();
            composer.endMovableGroup();
        }
    }

    // A part of a finished job, opened in ur2's player: play/pause, and while playing the speed and position.
    static void part(PinViewModel vm, PartDto part, Composer composer) {
        // The Player wrapper lives in the first remembered slot of the part's group and is created
        // only once, so the same MediaPlayer survives recompositions.
        Object player = composer.rememberedValue();
        if (player == Composer.Companion.getEmpty()) {
            player = new Player(new MediaPlayer());
            composer.updateRememberedValue(player);
        }
        MutableState<Boolean> playing = state(false, composer);
        MutableState<String> label = state(StringResources.getString(R.string.action_play, composer), composer);
        MutableState<Long> position = state(0L, composer);
        MutableState<Long> duration = state(0L, composer);
        MutableState<Integer> speed = state(0, composer);
        // toggle uses only its first argument, the Player; the playing and label states it updates
        // are the captured ones.
        Function3 toggle = (p, playingState, labelState) -> {
            MediaPlayer media = ((Player) p).player;
            try {
                if (playing.getValue()) {
                    media.pause();
                } else {
                    // A duration of 0 means nothing is loaded yet, so the first play sets the
                    // source, prepares synchronously and stores the duration; later plays resume
                    // at once.
                    if (duration.getValue() == 0L) {
                        // A url starting with "/" is relative to the API and is turned into a full
                        // url by the repository's request builder; any other url is used as given.
                        media.setDataSource(part.url.startsWith("/") ? vm.repository.newRequest(part.url, false).build().url().toString() : part.url);
                        media.prepare();
                        duration.setValue((long) media.getDuration());
                    }
                    media.start();
                }
                // Flipped only after pause or start has returned; the label then follows the new
                // value, Pause while playing and Play otherwise.
                playing.setValue(!playing.getValue());
                label.setValue(vm.context.getString(playing.getValue() ? R.string.action_pause : R.string.action_play));
            } catch (Exception e) {
                vm.setErrorRes(R.string.error_generic);
            }
            return Unit.INSTANCE;
        };
        // ur2 draws the part row from the remembered Player and these states; its shape comes from
        // the SHAPES composition local.
        new ur2(true, part.name, playing.getValue(), (Player) player, ModifierRoot.INSTANCE, playing.getValue(), composer.consume(ShapeLocals.SHAPES).shape, toggle, PlayerLambdas.TIME_FORMAT, position, playing, label, position, duration, SPEEDS, speed).invoke(composer, 0);
    }

    // "split", "cover" and "ai_cover": the track chosen on "main" (setHeader), the model for ai_cover, starting the job
    // (then back to "main") and the user's jobs of this kind. extra adds the screen's own buttons (the models for ai_cover).
    static void startScreen(PinViewModel vm, String kind, int title, int[] extra, String[] extraRoutes, Function1 onRoute, Composer composer) {
        // The container opened here is closed by the endNode at the bottom, so every section in
        // between is drawn inside it.
        Components.open(StringResources.getString(title, composer), composer);
        status(vm, composer);
        // source is read from titleState; null means no track is chosen, which keeps the create
        // action disabled.
        String source = vm.titleState.getValue();
        // The first section shows messageState for this kind and is enabled only while nothing
        // loads; its callback goes back through onRoute(null).
        new ProfileSectionContent(vm, vm.messageState.getValue(), !vm.isLoading(), kind, () -> onRoute.invoke(null)).invoke(SECTION, composer, 0);
        Components.buttons(extra, extraRoutes, onRoute, composer);
        ModelDto model = vm.chosenModel.getValue();
        // Ready needs a source and no load in progress, and for ai_cover also a chosen model; for
        // example, cover with a source while idle is ready even with no model.
        boolean ready = source != null && !vm.isLoading() && (model != null || !kind.equals("ai_cover"));
        Widgets.action(StringResources.getString(R.string.action_create, composer), () -> {
            // model.id is read only for ai_cover, where ready already required a model; the other
            // kinds send null as the option.
            vm.enqueueTask(new CreateJobWork(vm, kind, source, kind.equals("ai_cover") ? model.id : null));
            // Goes back right away without waiting for the job; enqueueTask carries out the
            // creation.
            return onRoute.invoke(null);
        }, ready, composer);
        // The second section lists this kind's jobs; its remembered flag starts as false and takes
        // the slot after the first section's state.
        new ProfileSectionContent(kind, vm, false, kind, state(false, composer)).invoke(SECTION, composer, 0);
        // A back button at the bottom that uses the same onRoute callback.
        Components.buttons(Components.BACK, Components.NO_ROUTE, onRoute, composer);
        composer.endNode();
    }
}
