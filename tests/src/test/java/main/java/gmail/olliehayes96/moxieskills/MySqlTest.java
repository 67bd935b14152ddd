// MySQL storage: a profile written at quit is read back from MariaDB after a restart (the database and user of .ci/run).
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class MySqlTest extends ServerTest {
    /**
     * Each call opens a new connection, and both callers close it with try-with-resources.
     */
    private static Connection connect() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/moxieskills", "moxie", "moxie");
    }

    @Test
    void profileSurvivesARestart() throws Exception {
        // The name and the multiplier counter change with each run, so rows left in the shared
        // database by earlier runs do not clash; run as a local number does not hide the run(...)
        // method, since Java keeps method and variable names apart.
        long run = System.currentTimeMillis() % 1000000000;
        String name = "Sql" + run;
        edit("config.yml", "Type: file", "Type: mysql");
        // Multiplier ids are unique in the table; a server keeps its counter in config.yml.
        edit("config.yml", "Multipliers: 0", "Multipliers: " + run);
        // The first start passes only if the MySQL connection is logged; Steve leaves with 5
        // Mining XP, Horsemanship 4 and a 2x Mining multiplier, all saved at quit.
        assertHas(run("join " + name, "hold " + name + " diamond_pickaxe", "break " + name + " coal_ore", "/moxieadmin setlevel " + name + " horsemanship 4",
                "/moxieadmin givemultiplier mining 1d " + name + " 2", "quit " + name), "[MoxieSkills] INFO: Connection with MySQL database successfully established.");
        try (Connection conn = connect()) {
            // Fireworks are turned off in the table itself between the two starts, so the second
            // start must read this column.
            PreparedStatement update = conn.prepareStatement("UPDATE Moxie_UserInfo SET FireworkToggle = 0 WHERE Name = ?");
            update.setString(1, name);
            update.executeUpdate();
        }
        // 5 XP, then 50 at 2x: 15 reach level 2, and 35 fall short of level 3's 40.
        List<String> out = run("join " + name, "/moxieadmin viewlevels " + name, name + " /mox multipliers", "hold " + name + " diamond_pickaxe",
                "break " + name + " diamond_ore", "quit " + name);
        // Mining back at 1 with 5.0 XP and Horsemanship at 4 show that the restart loaded the
        // saved profile.
        assertHas(out, "[CONSOLE] Mining 1 Level(s) XP: 5.0", "[CONSOLE] Horsemanship 4 Level(s) XP: 0.0", "[" + name + "] You gained 1 level(s) in Mining!");
        assertEquals(1, out.stream().filter(line -> line.startsWith("[" + name + "] 0: Mining @ 2.0x XP until ")).count());
        // No firework line shows the toggle written to the table was read back.
        assertEquals(List.of(), out.stream().filter(line -> line.endsWith("firework")).toList());
        try (Connection conn = connect()) {
            // The second quit must have written Mining level 2 and kept the toggles: fireworks off
            // and XP messages on.
            PreparedStatement query = conn.prepareStatement("SELECT FireworkToggle, ExpMessageToggle, Mining_Level FROM Moxie_UserInfo JOIN MoxieSkills_Player_Levels"
                    + " USING (Name) WHERE Name = ?");
            query.setString(1, name);
            ResultSet row = query.executeQuery();
            row.next();
            assertEquals(List.of(false, true, 2), List.of(row.getBoolean(1), row.getBoolean(2), row.getInt(3)));
        }
    }

    @Test
    void aWrongPasswordIsLogged() throws Exception {
        // Type and password change in one edit, matched on the three lines together.
        edit("config.yml", "Type: file\n  User: moxie\n  Pass: moxie", "Type: mysql\n  User: moxie\n  Pass: wrong");
        // run() with no lines only starts and stops the server, and that is enough for the
        // connection error to be logged.
        assertHas(run(), "[MoxieSkills] SEVERE: Error connecting to MySQL! Check your settings!");
    }
}
