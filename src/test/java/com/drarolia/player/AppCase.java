package com.drarolia.player;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarolia.player.Activity.IntroActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Running;
import stubserver.State;
import stubserver.StubServer;

/**
 * Shared steps of the job tests: the server stand-in, the app's start as Android starts a
 * launcher, the screens it hands on to, and waiting for the server's answers on the main looper.
 */
@RunWith(AppRunner.class)
public abstract class AppCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Running.server();
        // Retrofit chooses its platform by the VM's name: as on a device, it then hands its
        // callbacks to the main looper. Only Retrofit's choice sees the name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
    }

    /** Lets the screens run their pending frames while the app still exists, before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the main looper, with its clock moving as on a device (layout passes and timers), until
     * the condition holds; Retrofit hands its callbacks to it.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Types the text into the screen's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the app's latest toast shows the text. */
    public static void waitToast(String text) {
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The next Activity that the app started, once it is of the given class. */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName()))) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Opens the next Activity of that class that the app started, as Android would. */
    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The app whose manifest providers are started (Android starts them once per app start). */
    private static Application providersOf;

    /** Starts the content providers that the app's manifest declares, once per app, as Android does. */
    static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersOf == app) return;
        providersOf = app;
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app from its launcher with the given extras and data, and lands on MainActivity. */
    public static MainActivity launch(Intent extras) {
        startProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), IntroActivity.class.getName());
        if (extras != null) {
            intent.putExtras(extras);
            intent.setData(extras.getData());
        }
        Robolectric.buildActivity(IntroActivity.class, intent).setup();
        return open(MainActivity.class);
    }

    /** Sends a form (POST, PUT, ...) as the account, from a signed-in session of its own; the answer's body. */
    protected String form(State.Account a, String method, String path, String form) {
        return send(request(a, path).header("Content-Type", "application/x-www-form-urlencoded").method(method, HttpRequest.BodyPublishers.ofString(form)));
    }

    protected HttpRequest.Builder request(State.Account a, String path) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (a != null)
            synchronized (server.state) {
                b.header("Authorization", "Bearer " + server.accessToken(server.startSession(a, "android", "other-device")));
            }
        return b;
    }

    protected static String send(HttpRequest.Builder b) {
        try {
            return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** An account that the server holds, as sign-up makes it. */
    protected State.Account account(String email, String password) {
        State.Account account = server.state.accountByEmail(email);
        return account != null ? account : server.state.createAccount(email, password, email.split("@")[0], "19900101", "en", "en");
    }

    /** The account as a creator with a channel and one ready video, as sign-up, channel creation and upload leave them. */
    protected State.Content creatorVideo(State.Account owner, String title) {
        synchronized (server.state) {
            State.Channel ch = new State.Channel();
            ch.channel_id = server.state.nextId();
            ch.account_id = owner.account_id;
            ch.channel_name = owner.email.split("@")[0] + " channel";
            ch.created = System.currentTimeMillis() / 1000;
            server.state.channels.put(ch.channel_id, ch);
            // A video like a fixture one, newest of all, in this channel.
            State.Content sample = server.state.contents.values().iterator().next(), c = new State.Content();
            c.filename = sample.filename;
            c.thumb_img = sample.thumb_img;
            c.thumb_bucket_url = sample.thumb_bucket_url;
            c.playtime = sample.playtime;
            c.convert_status = "Y";
            c.content_id = server.state.nextId();
            c.account_id = owner.account_id;
            c.channel_id = ch.channel_id;
            c.title = title;
            c.created = c.modified = String.valueOf(System.currentTimeMillis() / 1000 + 60);
            server.state.contents.put(c.content_id, c);
            return c;
        }
    }

    /**
     * Signs the account in as a user does (A2: the Profile tab's sign-in screen) and lands on the
     * MainActivity that SignInActivity starts.
     */
    protected MainActivity signIn(String email, String password) {
        account(email, password);
        launch(null);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.sign_in_email_edit)).setText(email);
        ((EditText) signIn.findViewById(R.id.sign_in_password_edit)).setText(password);
        signIn.findViewById(R.id.sign_in_email).performClick();
        return open(MainActivity.class);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
