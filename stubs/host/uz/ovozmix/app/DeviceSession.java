// Device stand-in session (not a *Test: surefire must not run it, it reads standard input).
package uz.ovozmix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class DeviceSession {
    @Test
    public void session() throws Exception {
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
            } catch (Throwable t) {
                System.out.println("error: " + t);
            }
            if (activity.isFinishing()) {
                System.out.println("(the app closed)");
                break;
            }
            System.out.print(screen(activity));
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
                if (v instanceof EditText) v.requestFocus();
                View target = v;
                while (!target.isClickable() && target != root && target.getParent() instanceof View) target = (View) target.getParent();
                (target.isClickable() ? target : v).performClick();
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
            case "server":
                System.out.println("no server");
                break;
            default:
                System.out.println("commands: show, tap <text>, type <text>, back, wait, shot <file.png>, server <words>, quit");
        }
    }

    // Runs what the main looper has due over half a second of simulated time (recomposition, clicks, short delays).
    private static void settle() {
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    // Lets background work finish: until the screen has stayed the same for a second, at most ten seconds.
    private static void waitIdle(Activity activity) throws InterruptedException {
        long start = System.currentTimeMillis(), quietSince = start;
        String last = screen(activity);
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
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File(file);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("wrote " + out.getAbsolutePath() + " (" + w + "x" + h + ")");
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
        for (View v : visible(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            String text = label(v).replace('\n', ' ');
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
        }
        return sb.toString();
    }
}
