package main.java.gmail.olliehayes96.moxieskills.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;

/**
 * Builds the MySQL connection settings and creates the plugin's tables. Every call opens its own
 * connection.
 */
public class DatabaseHandler {

    private MoxieSkills plugin;

    public DatabaseHandler(MoxieSkills instance)
    {
        plugin = instance;
    }

    // Checks if the plugin is connected to MySQL or file systems
    public static Boolean isConMySQL()
    {
        // Case-insensitive; "database" and "mysql" both select MySQL, and any other value counts
        // as file storage.
        if(MoxieSkills.DataType.equalsIgnoreCase("database") || MoxieSkills.DataType.equalsIgnoreCase("mysql"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Settings must load first because pingConnection reads the static globals. A failed
     * connection stops before table creation, and table errors are printed rather than thrown.
     */
    public void dbStartup() // Called on plugin start
    {
        loadDatabaseSettings(); //Load in the database configuration

        try
        {
            // The return value is ignored; only a thrown SQLException counts as a failed
            // connection.
            pingConnection(); //Attempt to connect with the SQL database

            plugin.getLogger().log(Level.INFO,"Connection with MySQL database successfully established."); // Log successful connection
        }
        catch(SQLException e)
        {
            plugin.getLogger().log(Level.SEVERE,"Error connecting to MySQL! Check your settings!"); // Log unsuccessful connection
            return;
        }

        try
        {
            CreateTables(); // Initialise tables and structures for use

        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    public void loadDatabaseSettings() // Loads the MySQL settings from the config file and builds the SQL url
    {
        MoxieSkills.MysqlUser = plugin.getConfig().getString("Data.User");
        MoxieSkills.MysqlPass = plugin.getConfig().getString("Data.Pass");
        MoxieSkills.MysqlUrl = "jdbc:mysql://" + plugin.getConfig().getString("Data.Hostname") + ':' + plugin.getConfig().getInt("Data.Port") + '/' + plugin.getConfig().getString("Data.Database");
    }

    /**
     * Returns true only if the connection reports itself closed right after opening. Failure to
     * connect surfaces as the exception.
     */
    public boolean pingConnection() throws SQLException //Checks for a valid connection with the MySQL database
    {
        Connection conn = DriverManager.getConnection(MoxieSkills.MysqlUrl, MoxieSkills.MysqlUser, MoxieSkills.MysqlPass); //Attempts connection using MySQL globals

        boolean check = conn.isClosed(); //Checks whether the connection is closed

        conn.close();

        if (check)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Moxie_UserInfo is created before the levels table because the levels table's foreign key
     * references its Name column. The connection is closed even when a statement fails.
     */
    public void CreateTables() throws SQLException // Creates tables and columns that plugin needs to run, if they don't exist
    {
        Connection conn = DriverManager.getConnection(MoxieSkills.MysqlUrl, MoxieSkills.MysqlUser, MoxieSkills.MysqlPass);
        try
        {
            // Main table containing basic user information
            PreparedStatement UpdateStatement1 = conn.prepareStatement("CREATE TABLE IF NOT EXISTS Moxie_UserInfo(Name varchar(255) NOT NULL, HiScoreToggle TINYINT(1), FireworkToggle TINYINT(1), ExpMessageToggle TINYINT(1), PlayingTime BIGINT, LastLogin BIGINT, KillCount INT, DeathCount INT, PRIMARY KEY (Name))");
            UpdateStatement1.executeUpdate();
            UpdateStatement1.close();

            // Table containing all players skills and levels
            PreparedStatement UpdateStatement2 = conn.prepareStatement("CREATE TABLE IF NOT EXISTS MoxieSkills_Player_Levels(Name varchar(255) NOT NULL, Agility_Level INT, Agility_Exp DOUBLE, Archery_Level INT, Archery_Exp DOUBLE, Attack_Level INT, Attack_Exp DOUBLE, Cooking_Level INT, Cooking_Exp DOUBLE, Constitution_Level INT, Constitution_Exp DOUBLE, Crafting_Level INT, Crafting_Exp DOUBLE, Defence_Level INT, Defence_Exp DOUBLE, Enchanting_Level INT, Enchanting_Exp DOUBLE, Fishing_Level INT, Fishing_Exp DOUBLE, Mining_Level INT, Mining_Exp DOUBLE, Smelting_Level INT, Smelting_Exp DOUBLE, Strength_Level INT, Strength_Exp DOUBLE, Swimming_Level INT, Swimming_Exp DOUBLE, Woodcutting_Level INT, Woodcutting_Exp DOUBLE, Herblore_Level INT, Herblore_Exp DOUBLE, PRIMARY KEY (Name), FOREIGN KEY (Name) REFERENCES Moxie_UserInfo(Name))");
            UpdateStatement2.executeUpdate();
            UpdateStatement2.close();

            // Table containing all multipliers in use by players
            PreparedStatement UpdateStatement3 = conn.prepareStatement("CREATE TABLE IF NOT EXISTS Moxie_Multipliers(ID BIGINT, Skill varchar(16), Quantifier DOUBLE, Receiver varchar(255), ExpiryDate BIGINT, PRIMARY KEY (ID))");
            UpdateStatement3.executeUpdate();
            UpdateStatement3.close();

            // Adds additional columns to databases for horsemanship support in old versions
            try
            {
                // ADD has no existence check, so this fails on every start after the first. The
                // exception is swallowed so that startup goes on.
                PreparedStatement UpdateStatement4 = conn.prepareStatement("ALTER TABLE MoxieSkills_Player_Levels ADD Horsemanship_Level INT");
                UpdateStatement4.executeUpdate();
                UpdateStatement4.close();
            }
            catch(Exception e)
            {
                // Column may already exist
            }
            try
            {
                PreparedStatement UpdateStatement5 = conn.prepareStatement("ALTER TABLE MoxieSkills_Player_Levels ADD Horsemanship_Exp DOUBLE");
                UpdateStatement5.executeUpdate();
                UpdateStatement5.close();
            }
            catch(Exception e)
            {
                // Column may already exist
            }
        }
        finally
        {
            conn.close();
        }
    }

    /**
     * Runs the given SQL as-is through executeUpdate on a fresh connection. Statements that return
     * a result set are not supported. The connection is closed even when the statement fails.
     */
    public static void ExecuteStatement(String sql) throws SQLException // Allows execution of a custom SQL statement
    {
        Connection conn = DriverManager.getConnection(MoxieSkills.MysqlUrl, MoxieSkills.MysqlUser, MoxieSkills.MysqlPass);
        try
        {
            PreparedStatement UpdateStatement = conn.prepareStatement(sql);
            UpdateStatement.executeUpdate();
            UpdateStatement.close();
        }
        finally
        {
            conn.close();
        }
    }

}
