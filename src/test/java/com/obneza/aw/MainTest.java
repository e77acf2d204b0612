/*
 * Drives the plugin through the stub server: each test pipes chat lines and slash commands into
 * standard input, runs Bukkit.main with the given permissions and checks what was printed. Each
 * run starts with no saved config, and a second config listing only spam is moved in after the
 * first printed line, so a reload later in the same run can pick it up.
 */
package com.obneza.aw;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    private static final Path CONFIG = Path.of("plugins/AntiWords/config.yml"), EDIT = Path.of("target/edit.yml");

    // The first line shown puts EDIT in place.
    private static String type(String lines, String... permissions) throws Exception {
        Files.deleteIfExists(CONFIG);
        Files.writeString(EDIT, "words: [spam]");
        var out = new ByteArrayOutputStream();
        var stdout = System.out;
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8") {
            @Override
            public void println(String line) {
                super.println(line);
                // Called for every printed line, but only the first call finds EDIT to move, and
                // later calls just get false back.
                EDIT.toFile().renameTo(CONFIG.toFile());
            }
        });
        Bukkit.main(permissions);
        System.setOut(stdout);
        return out.toString("UTF-8");
    }

    @Test
    public void startWritesDefaults() throws Exception {
        type("");
        assertTrue(Files.readString(CONFIG).matches("(?s)words:.*message:.*nopermission:.*"));
    }

    @Test
    public void chatIsCancelledWithOneNotice() throws Exception {
        assertEquals("§cBlocked word.\n<player> hi fools\n", type("Fool, IDIOT!\nhi fools\n"));
    }

    @Test
    public void helpNeedsPermission() throws Exception {
        assertTrue(type("/aw\n", "antiwords.help").contains("§e/aw reload"));
        assertEquals("§cNo permission.\n", type("/antiwords\n"));
        // Skips the stub loop and uses a sender that grants every permission, so both labels are
        // run; the boolean result is not checked.
        for (var label : new String[] {"antiwords", "aw"}) new Main().onCommand(permission -> true, null, label, new String[0]);
    }

    @Test
    public void reloadNeedsPermission() throws Exception {
        assertEquals("§cNo permission.\n", type("/antiwords reload\n"));
        // Trace: hi is echoed, which moves EDIT in; the reload then reads words: [spam], so the
        // last line, spam, is the one cancelled.
        assertTrue(type("hi\n/aw reload\nspam\n", "antiwords.reload").endsWith("reloaded!\n§cBlocked word.\n"));
    }
}
