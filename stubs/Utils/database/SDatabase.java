/* stand-in for the missing library */
package Utils.database;

import Tools.TDebug;

import java.sql.*;
import java.util.*;

public class SDatabase {
  private static Connection connection;
  private static String driverName;

  public static boolean connect(String driver, String connect, String ip, String port, String name,
      String user, String password, boolean ssl) {
    driverName = driver;
    try {
      Class.forName(driver);
      connection = DriverManager.getConnection(connect+ip+":"+port+"/"+name+(ssl ? "?ssl=true" : ""), user, password);
      return true;
    } catch ( Exception e ) {
      TDebug.print("Connection failed: "+e);
      return false;
    }
  }

  public static void disconnect() {
    try {
      connection.close();
    } catch ( Exception e ) {
    }
    connection = null;
  }

  public static boolean is_connected() {
    return connection != null;
  }

  public static String getDatabaseEngineName() {
    try {
      return connection.getMetaData().getDatabaseProductName();
    } catch ( Exception e ) {
      return driverName;
    }
  }

  public static List<STableDB> getTables() throws SQLException {
    List<STableDB> tables = new ArrayList<>();
    DatabaseMetaData meta = connection.getMetaData();
    String schema = connection.getSchema();
    try ( ResultSet rs = meta.getTables(null, schema, "%", new String[] { "TABLE" }) ) {
      while ( rs.next() ) {
        STableDB table = new STableDB();
        table.name = rs.getString("TABLE_NAME");
        try ( ResultSet keys = meta.getPrimaryKeys(null, schema, table.name) ) {
          if ( keys.next() ) table.key = keys.getString("COLUMN_NAME");
        }
        tables.add(table);
      }
    }
    return tables;
  }

  /** @return MAX(key)+1 of table, 1 for an empty table, 0 when the query fails. */
  public static int getMax(String table, String key) {
    try ( Statement st = connection.createStatement(); ResultSet rs = st.executeQuery("SELECT MAX("+key+") FROM "+table) ) {
      rs.next();
      return rs.getInt(1)+1;
    } catch ( SQLException e ) {
      TDebug.print("Max failed: "+e);
      return 0;
    }
  }

  public static SResult execute(String sql) {
    try ( Statement st = connection.createStatement() ) {
      st.execute(sql);
      return new SResult(null);
    } catch ( SQLException e ) {
      TDebug.print("Statement failed: "+sql+"\n"+e);
      return new SResult(e.getMessage());
    }
  }

  public static SResult execute(SQueryDelete query) {
    return execute(query.toString());
  }
}
