/*
 * Tests the plugin end to end by scripting the stub server with lines such as join, bed, leave,
 * tick and world, then checking the printed chat and world states. Each run builds a fresh server
 * that reloads plugin.yml and re-enables the plugin.
 */
package org.Pelderel.ServerSleep;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.Test;

public class MainTest {

    /**
     * Lines are joined with newlines so that Bukkit.main handles one action per line. It returns
     * only when input runs out, so the result holds everything printed during the run.
     */
    private static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out));
        Bukkit.main(null);
        return out.toString();
    }

    @Test
    public void listWorldsNamesTheWorldsSleptIn() throws Exception {
        // B leaves a bed in a world no node holds yet: the chain must stay whole.
        assertTrue(run("join A w", "join B v", "bed A", "leave B", "bed B", "A /listWorlds").endsWith("sleep!\nA> w\nA> v\n"));
        // A non-player sender must be ignored and true returned without touching main, which is
        // null here.
        assertTrue(new listWorlds(null).onCommand(new CommandSender() {}, null, "listWorlds", null));
    }

    @Test
    public void morningComesAfter101Ticks() throws Exception {
        String morning = "> [Server] Good morning, everyone!\n";
        // With 1 of 3 asleep (33%), the world is unchanged after 100 ticks. After tick 101, each
        // player is greeted and the world is reset.
        assertTrue(run("join A w", "join B w", "join C w", "bed A", "tick 100", "world w", "tick 1", "world w")
                .endsWith("w: time 18000, storm true, thunder true\nA" + morning + "B" + morning + "C" + morning
                        + "w: time 1, storm false, thunder false\n"));
    }

    @Test
    public void noMorningBelowThirtyPercentOrForARefusedBed() throws Exception {
        // 1 of 4 asleep is 25%, under the limit. A trailing word makes the bed NOT_SAFE, so 1 of 3
        // never counts.
        assertFalse(run("join A w", "join B w", "join C w", "join D w", "bed A", "tick 101").contains("morning"));
        assertFalse(run("join A w", "join B w", "join C w", "bed A refused", "tick 101").contains("morning"));
    }

    @Test
    public void leavingTheBedStopsTheCountdown() throws Exception {
        assertFalse(run("join A w", "bed A", "tick 50", "leave A", "tick 51").contains("morning"));
    }

    @Test
    public void worldsAreCountedOnTheirOwn() throws Exception {
        // w has 1 of 1 asleep and v has 1 of 4, so only w's player is greeted.
        String out = run("join A w", "join B v", "join C v", "join D v", "join E v", "bed A", "bed B", "tick 101");
        assertTrue(out.contains("A> [Server] Good morning"));
        assertFalse(out.contains("B> [Server] Good morning"));
    }

    @Test
    public void joiningBelowThirtyPercentStopsTheCountdown() throws Exception {
        // 2 of 6 asleep is 33%; G joining makes it 2 of 7, about 29%.
        assertFalse(run("join A w", "join B w", "join C w", "join D w", "join E w", "join F w", "bed A", "bed B",
                "tick 50", "join G w", "tick 51").contains("morning"));
    }

    @Test
    public void worldsLeftEmptyByQuitOrKickBreakNothing() throws Exception {
        // Any exception would print an error line, so none may appear.
        String out = run("join A a", "bed A", "quit A", "join B b", "bed B", "kick B", "join C c", "bed C", "tick 101");
        assertFalse(out.contains("error"));
        assertTrue(out.contains("C> [Server] Good morning"));
    }
}
