// Device stand-in session (not a *Test: surefire must not run it, it reads standard input).
package uz.ovozmix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class DeviceSession {
    static final Backend BACKEND = new Backend();

    @Test
    public void session() throws Exception {
        // -Ddevice.data=<dir> keeps the app's preferences there between runs, as a device keeps app data (without it: a fresh install).
        String data = System.getProperty("device.data");
        File prefs = new File(org.robolectric.RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/settings.xml");
        if (data != null && new File(data, "settings.xml").isFile()) {
            prefs.getParentFile().mkdirs();
            Files.copy(new File(data, "settings.xml").toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if (data != null) BACKEND.load(new File(data, "backend.json"));
        int port;
        try {
            port = BACKEND.start(8787);
        } catch (java.io.IOException busy) {
            port = BACKEND.start(0);
        }
        // Each start points the app's saved base_url at this local backend, replacing whatever
        // address the kept preferences held, unlike a phone, where the saved setting would stay.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("base_url", "http://127.0.0.1:" + port).commit();
        PickedFiles.register();
        // Android's media player reads the part it is given: its length from the WAV header that the URL serves; a URL that
        // nothing serves fails to open, as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try (InputStream in = new URL(ReflectionHelpers.<String>getField(source, "dataSource")).openStream()) {
                ByteBuffer head = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
                // Only the canonical 44-byte WAV header is read: the data size at offset 40
                // divided by the byte rate at offset 28, so 88200 bytes at 44100 bytes per second
                // give 2000 ms, where Android's player parses the whole file.
                return new ShadowMediaPlayer.MediaInfo((int) (head.getInt(40) * 1000L / head.getInt(28)), 0);
            } catch (Exception e) {
                return null;
            }
        });
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        System.out.print(screen(activity));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            try {
                run(activity, line);
                answerPermissions(activity);
                // What the app asked Android to open (e.g. a downloaded package for install).
                for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                    System.out.println("(started " + started.getAction() + " " + started.getData() + " " + started.getType() + " flags 0x" + Integer.toHexString(started.getFlags()) + ")");
                }
            } catch (Throwable t) {
                System.out.println("error: " + t);
            }
            if (activity.isFinishing()) {
                System.out.println("(the app closed)");
                break;
            }
            System.out.print(screen(activity));
            System.out.flush();
        }
        if (data != null) {
            activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().commit();
            new File(data).mkdirs();
            Files.copy(prefs.toPath(), new File(data, "settings.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
            BACKEND.save(new File(data, "backend.json"));
        }
        System.out.flush();
    }

    private static void run(Activity activity, String line) throws Exception {
        int space = line.indexOf(' ');
        String cmd = space < 0 ? line : line.substring(0, space);
        String arg = space < 0 ? "" : line.substring(space + 1).trim();
        View root = activity.findViewById(android.R.id.content);
        switch (cmd) {
            case "show":
                break;
            case "tap": {
                View v = find(root, arg);
                if (v == null) {
                    System.out.println("nothing shows: " + arg);
                    break;
                }
                View target = target(v, root);
                if (!target.isEnabled()) {
                    System.out.println("disabled: " + arg);
                    break;
                }
                if (v instanceof EditText) v.requestFocus();
                target.performClick();
                settle();
                break;
            }
            case "type": {
                View focused = root.findFocus();
                EditText field = focused instanceof EditText ? (EditText) focused : null;
                if (field == null) {
                    for (View v : visible(root, new ArrayList<>())) if (field == null && v instanceof EditText) field = (EditText) v;
                }
                if (field == null) {
                    System.out.println("no text field");
                    break;
                }
                field.requestFocus();
                int at = field.getSelectionEnd() < 0 ? field.length() : field.getSelectionEnd();
                // Text goes straight into the field's Editable at the cursor, so text watchers see
                // it, but no key events or keyboard input are sent as on a device.
                field.getText().insert(at, arg);
                settle();
                break;
            }
            case "back":
                activity.onBackPressed();
                settle();
                break;
            case "wait":
                waitIdle(activity);
                break;
            case "shot":
                shot(activity, arg.isEmpty() ? "screen.png" : arg);
                break;
            case "pick": {
                // Answers the open file picker (Android's GET_CONTENT) with the named file; no name cancels it.
                File file = new File(arg);
                if (!arg.isEmpty() && !file.isFile()) {
                    System.out.println("no such file: " + arg);
                    break;
                }
                ShadowActivity.IntentForResult next, picker = null;
                // Every pending result request is drained, and only the last GET_CONTENT one is
                // answered; any other request taken off the queue here gets no result.
                while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                    if (Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) picker = next;
                }
                if (picker == null) {
                    System.out.println("no file picker is open");
                    break;
                }
                shadowOf(activity).receiveResult(picker.intent, arg.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, arg.isEmpty() ? null : new Intent().setData(PickedFiles.uriOf(file)));
                settle();
                break;
            }
            case "locale":
                System.out.println("locale: " + unnamed.AppLocales.current().toLanguageTags());
                break;
            case "server":
                System.out.println(BACKEND.command(arg));
                settle();
                break;
            default:
                System.out.println("commands: show, tap <text>, type <text>, locale, pick <path>, back, wait, shot <file.png>, server <words>, quit");
        }
    }

    // Android's permission dialog: the device grants what the app asked for and the dialog returns that to the activity.
    private static void answerPermissions(Activity activity) {
        Intent dialog = shadowOf(activity.getApplication()).peekNextStartedActivity();
        if (dialog == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) return;
        shadowOf(activity.getApplication()).getNextStartedActivity();
        String[] asked = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // Unlike the real dialog, where the user may refuse, every permission asked for is
        // granted; the zero-filled results array means PERMISSION_GRANTED for each name.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
        System.out.println("(granted " + String.join(", ", asked) + ")");
        settle();
    }

    // Runs what the main looper has due over half a second of simulated time (recomposition, clicks, short delays).
    private static void settle() {
        // Thirty steps of 16 ms advance the looper's clock by 480 ms, without any real time
        // passing.
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    // Lets background work finish: until the screen has stayed the same for a second, at most ten seconds.
    private static void waitIdle(Activity activity) throws InterruptedException {
        long start = System.currentTimeMillis(), quietSince = start;
        String last = screen(activity);
        // Real time is used here so that background threads can run: the loop ends after 1000 ms
        // without a screen change, or after 10000 ms even if the screen keeps changing.
        while (System.currentTimeMillis() - start < 10000 && System.currentTimeMillis() - quietSince < 1000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String now = screen(activity);
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            }
        }
    }

    private static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        // The whole screen, as a scrolling capture: the window, or longer where the content is.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = Math.max(activity.getResources().getDisplayMetrics().heightPixels, root.getMeasuredHeight());
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.jumpDrawablesToCurrentState(); // check boxes and radio buttons draw their state without the animation
        root.draw(canvas);
        File out = new File(file);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("wrote " + out.getAbsolutePath() + " (" + w + "x" + h + ")");
        root.requestLayout();
        settle();
    }

    // What a tap on v presses: v or the nearest clickable view holding it.
    private static View target(View v, View root) {
        View target = v;
        while (!target.isClickable() && target != root && target.getParent() instanceof View) target = (View) target.getParent();
        return target.isClickable() ? target : v;
    }

    private static List<View> visible(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visible(group.getChildAt(i), out);
        }
        return out;
    }

    private static String label(View v) {
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) return text.toString();
            if (v instanceof EditText && ((EditText) v).getHint() != null) return ((EditText) v).getHint().toString();
        }
        return v.getContentDescription() == null ? "" : v.getContentDescription().toString();
    }

    // The view showing text (or described by it): exact match first, then ignoring case, then containing it.
    private static View find(View root, String text) {
        List<View> views = visible(root, new ArrayList<>());
        for (int pass = 0; pass < 3; pass++) {
            for (View v : views) {
                String shown = label(v).trim();
                if (shown.isEmpty()) continue;
                if (pass == 0 ? shown.equals(text) : pass == 1 ? shown.equalsIgnoreCase(text) : shown.toLowerCase().contains(text.toLowerCase())) return v;
            }
        }
        return null;
    }

    // Every visible text, button and field of the activity's content, one per line.
    public static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder("----\n");
        View root = activity.findViewById(android.R.id.content);
        for (View v : visible(root, new ArrayList<>())) {
            String text = label(v).replace('\n', ' ');
            int at = sb.length();
            if (v instanceof EditText) {
                boolean empty = ((EditText) v).length() == 0;
                sb.append("field").append(v.isFocused() ? "*" : "").append(": ").append(empty ? "(" + text + ")" : text).append('\n');
            } else if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ").append(text).append('\n');
            } else if (v instanceof Button) {
                sb.append('[').append(text).append("]\n");
            } else if (v instanceof ProgressBar) {
                ProgressBar p = (ProgressBar) v;
                sb.append(p.isIndeterminate() ? "(busy)" : "(progress " + p.getProgress() + "/" + p.getMax() + ")").append('\n');
            } else if (!text.isEmpty()) {
                sb.append(v instanceof TextView ? text : v.isClickable() ? "[" + text + "]" : "(" + text + ")").append('\n');
            }
            if (sb.length() > at && !target(v, root).isEnabled()) sb.insert(sb.length() - 1, " (disabled)");
        }
        return sb.toString();
    }
}
