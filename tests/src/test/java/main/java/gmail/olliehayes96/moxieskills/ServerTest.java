// Test helper: runs target/MoxieSkills.jar on the stand-in console server in a temporary folder, fed lines as the console is.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.io.TempDir;

import stubserver.ConsoleServer;

abstract class ServerTest {
    @TempDir
    Path root;

    /** Starts the server, runs the lines, stops it and returns the lines it printed. */
    List<String> run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ConsoleServer server = new ConsoleServer(root.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        server.loadPlugin(new File("../target/MoxieSkills.jar"));
        for (String line : lines) {
            server.execute(line);
        }
        server.stop();
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** Replaces text in a file of the plug-in's data folder, which a first start deploys. */
    void edit(String file, String from, String to) throws Exception {
        Path path = root.resolve("plugins/MoxieSkills/" + file);
        if (!Files.exists(path)) {
            run();
        }
        String text = Files.readString(path);
        assertTrue(text.contains(from), from + " in " + text);
        Files.writeString(path, text.replace(from, to));
    }

    static void assertHas(List<String> out, String... expected) {
        for (String line : expected) {
            assertTrue(out.contains(line), line + " in " + out);
        }
    }
}
