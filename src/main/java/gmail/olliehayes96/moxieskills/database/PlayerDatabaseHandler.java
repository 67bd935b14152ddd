/*
 * Stores one player's levels, XP, toggles, times, PVP counts and multipliers in MySQL, keyed by
 * player name. Each call opens its own connection from the static settings in MoxieSkills and
 * closes it through try-with-resources, so the object holds only the name. Levels and XP are one
 * column per skill in MoxieSkills_Player_Levels. Toggles, times and PVP counts share one row of
 * Moxie_UserInfo. Multipliers are rows of Moxie_Multipliers whose Receiver is "player:<name>".
 * Writes to the two row tables go through writeRow, which only updates an existing row and never
 * inserts one.
 */
package main.java.gmail.olliehayes96.moxieskills.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.Multiplier;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

/**
 * Reads and writes one player's rows in MySQL, on connections made as DatabaseHandler makes them.
 * Profile seeds the rows of a new player before anything is read. The getters throw SQLException;
 * the setters print it, as Profile calls them outside any try.
 */
public class PlayerDatabaseHandler {
    /**
     * Bound as a query parameter in every statement of this class, never spliced into the SQL
     * text.
     */
    private String pname;

    public PlayerDatabaseHandler(String playerName) {
        this.pname = playerName;
    }

    /**
     * A fresh connection on each call. Nothing is pooled or kept open between calls.
     */
    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(MoxieSkills.MysqlUrl, MoxieSkills.MysqlUser, MoxieSkills.MysqlPass);
    }

    /**
     * The player's row of a table, by column name; empty when there is none.
     */
    private HashMap<String, Object> readRow(String table) throws SQLException {
        HashMap<String, Object> row = new HashMap<String, Object>();
        // The table name is concatenated, and every caller passes a literal from this class. Only
        // the first matching row is read.
        try (Connection conn = connect(); PreparedStatement statement = conn.prepareStatement("SELECT * FROM " + table + " WHERE Name = ?")) {
            statement.setString(1, pname);
            ResultSet result = statement.executeQuery();
            // With no matching row the map stays empty, so callers read null for every column.
            if (result.next()) {
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
                    // Keys are the column labels as the driver reports them. Callers must look
                    // them up with the same spelling.
                    row.put(result.getMetaData().getColumnLabel(i), result.getObject(i));
                }
            }
        }
        return row;
    }

    /**
     * Sets the given columns of the player's row.
     */
    private void writeRow(String table, Map<String, Object> values) {
        // For columns {A, B} on table t this builds "UPDATE t SET A = ?, B = ? WHERE Name = ?".
        String sql = "UPDATE " + table + " SET " + String.join(" = ?, ", values.keySet()) + " = ? WHERE Name = ?";
        try (Connection conn = connect(); PreparedStatement statement = conn.prepareStatement(sql)) {
            int i = 1;
            // keySet and values of the same unmodified HashMap iterate in the same order. So the
            // i-th value binds to the placeholder of the i-th column name joined above.
            for (Object value : values.values()) {
                statement.setObject(i++, value);
            }
            // The name takes the index after the n values. With two columns it binds at index 3.
            statement.setString(i, pname);
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each skill's value into its column <skill name><suffix>, as Mining_Level.
     */
    private void writeSkills(Map<TSkill, ?> values, String suffix) {
        // Only skills present in the map are written. Every other skill keeps its stored column
        // value.
        HashMap<String, Object> columns = new HashMap<String, Object>();
        for (Map.Entry<TSkill, ?> entry : values.entrySet()) {
            columns.put(TSkill.getSkillName(entry.getKey()) + suffix, entry.getValue());
        }
        writeRow("MoxieSkills_Player_Levels", columns);
    }

    /**
     * Each skill's value from its column <skill name><suffix>.
     */
    private <T> HashMap<TSkill, T> readSkills(String suffix, Function<Number, T> convert) throws SQLException {
        HashMap<String, Object> row = readRow("MoxieSkills_Player_Levels");
        HashMap<TSkill, T> values = new HashMap<TSkill, T>();
        for (TSkill skill : TSkill.values()) {
            if (skill != TSkill.ALL) {
                // The cast to Number accepts both integer and floating column types, and the
                // converter picks int or double. A missing column hands null to the converter.
                values.put(skill, convert.apply((Number) row.get(TSkill.getSkillName(skill) + suffix)));
            }
        }
        return values;
    }

    public HashMap<TSkill, Integer> getPlayerLevels() throws SQLException {
        // Levels are narrowed with intValue, so a fractional stored value is truncated, for
        // example 4.9 becomes 4.
        return readSkills("_Level", Number::intValue);
    }

    public HashMap<TSkill, Double> getPlayerExp() throws SQLException {
        return readSkills("_Exp", Number::doubleValue);
    }

    /**
     * The table keeps no duration, so a loaded multiplier has a duration of 0.
     */
    public HashMap<Integer, Multiplier> getPlayerMultipliers() throws SQLException {
        // Keys are 0, 1, 2… in result order, not the row IDs. Each ID stays inside its Multiplier.
        HashMap<Integer, Multiplier> multipliers = new HashMap<Integer, Multiplier>();
        try (Connection conn = connect(); PreparedStatement statement = conn.prepareStatement("SELECT * FROM Moxie_Multipliers WHERE Receiver = ?")) {
            statement.setString(1, "player:" + pname);
            ResultSet result = statement.executeQuery();
            while (result.next()) {
                // Expired rows are loaded too; expiry is only checked when XP is multiplied. The
                // Skill text is the name written by setPlayerMultipliers and is resolved back
                // through TSkill.getSkill.
                multipliers.put(multipliers.size(), new Multiplier(TSkill.getSkill(result.getString("Skill")), result.getLong("ExpiryDate"), 0L,
                        result.getDouble("Quantifier"), result.getString("Receiver"), result.getLong("ID")));
            }
        }
        return multipliers;
    }

    public HashMap<String, Boolean> getPlayerToggles() throws SQLException {
        HashMap<String, Object> row = readRow("Moxie_UserInfo");
        HashMap<String, Boolean> toggles = new HashMap<String, Boolean>();
        for (String toggle : new String[]{"HiScoreToggle", "FireworkToggle", "ExpMessageToggle"}) {
            // A cast, not a conversion, so the driver has to return each toggle column as a
            // Boolean. With no row, each toggle maps to null.
            toggles.put(toggle, (Boolean) row.get(toggle));
        }
        return toggles;
    }

    public HashMap<String, Long> getPlayerTimes() throws SQLException {
        HashMap<String, Object> row = readRow("Moxie_UserInfo");
        HashMap<String, Long> times = new HashMap<String, Long>();
        // The Number cast lets an INT or a BIGINT column become a long.
        times.put("PlayingTime", ((Number) row.get("PlayingTime")).longValue());
        times.put("LastLogin", ((Number) row.get("LastLogin")).longValue());
        return times;
    }

    public HashMap<String, Integer> getPlayerPVPDetails() throws SQLException {
        HashMap<String, Object> row = readRow("Moxie_UserInfo");
        HashMap<String, Integer> details = new HashMap<String, Integer>();
        details.put("KillCount", ((Number) row.get("KillCount")).intValue());
        details.put("DeathCount", ((Number) row.get("DeathCount")).intValue());
        return details;
    }

    public void setPlayerLevels(Map<TSkill, Integer> levels) {
        writeSkills(levels, "_Level");
    }

    public void setPlayerExp(Map<TSkill, Double> exp) {
        writeSkills(exp, "_Exp");
    }

    /**
     * Replaces the player's rows of Moxie_Multipliers with the given multipliers.
     */
    public void setPlayerMultipliers(Map<Integer, Multiplier> multipliers) {
        // An empty map just deletes the player's rows.
        try (Connection conn = connect();
             PreparedStatement delete = conn.prepareStatement("DELETE FROM Moxie_Multipliers WHERE Receiver = ?");
             PreparedStatement insert = conn.prepareStatement("INSERT INTO Moxie_Multipliers VALUES (?, ?, ?, ?, ?)")) {
            delete.setString(1, "player:" + pname);
            delete.executeUpdate();
            for (Multiplier multiplier : multipliers.values()) {
                insert.setLong(1, multiplier.getId());
                insert.setString(2, multiplier.getSkillName());
                insert.setDouble(3, multiplier.getQuantifier());
                insert.setString(4, multiplier.getReceiver());
                insert.setLong(5, multiplier.getExpiryDate());
                // One insert per multiplier, reusing the same statement with its parameters
                // rebound.
                insert.executeUpdate();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three Moxie_UserInfo setters updates only its own columns, so they don't
     * overwrite each other's fields in the shared row.
     */
    public void setPlayerToggles(Boolean hiScore, Boolean firework, Boolean expMessage) {
        HashMap<String, Object> columns = new HashMap<String, Object>();
        columns.put("HiScoreToggle", hiScore);
        columns.put("FireworkToggle", firework);
        columns.put("ExpMessageToggle", expMessage);
        writeRow("Moxie_UserInfo", columns);
    }

    public void setPlayerTimes(Long playingTime, Long lastLogin) {
        HashMap<String, Object> columns = new HashMap<String, Object>();
        columns.put("PlayingTime", playingTime);
        columns.put("LastLogin", lastLogin);
        writeRow("Moxie_UserInfo", columns);
    }

    public void setPlayerPVPDetails(Integer kills, Integer deaths) {
        HashMap<String, Object> columns = new HashMap<String, Object>();
        columns.put("KillCount", kills);
        columns.put("DeathCount", deaths);
        writeRow("Moxie_UserInfo", columns);
    }
}
