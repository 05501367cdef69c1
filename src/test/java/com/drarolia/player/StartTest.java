package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.common.CM;

import org.junit.Test;

import java.util.Set;
import java.util.stream.Collectors;

/** The start: IntroActivity sets the program going and hands on to MainActivity's home feed. */
public class StartTest extends AppCase {

    @Test
    public void launcherLandsOnTheHomeFeedOfTheServer() {
        MainActivity main = launch(null);

        assertNotNull(CM.get().pref);
        assertEquals(server.baseUrl(), CM.get().baseAddress);
        assertEquals(server.socketUrl(), CM.get().socketAddress);
        assertNotNull(MainActivity.mainBannerModels);

        RecyclerView feed = main.findViewById(R.id.main_recycler);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // The feed shows videos that the server holds, under the server's categories.
        Set<String> titles = server.state.contents.values().stream().map(c -> c.title).collect(Collectors.toSet());
        waitUntil(() -> texts(feed).stream().anyMatch(titles::contains));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Music"));
    }
}
