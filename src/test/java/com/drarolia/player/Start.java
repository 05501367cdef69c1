package com.drarolia.player;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command (not a test): starts the server stand-in, launches IntroActivity
 * under Robolectric, lets it hand on to MainActivity with the home feed loaded, and prints the
 * visible texts of that screen.
 */
public class Start extends AppCase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity main = launch(null);
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        for (String text : texts(main.getWindow().getDecorView())) System.out.println(text);
    }
}
