/* stand-in for the missing library */
package Tools;

import java.io.FileInputStream;
import java.util.Properties;

public class Configuration {
  private static final String[] DEFAULTS = { "database_driver", "org.postgresql.Driver",
    "database_connect", "jdbc:postgresql://", "database_ip", "localhost", "database_port", "5432",
    "database_name", "csvimport", "database_user", "csvimport", "database_password", "csvimport" };
  private final Properties values = new Properties();

  public Configuration() {
    for ( int i = 0; i < DEFAULTS.length; i += 2 ) values.setProperty(DEFAULTS[i], DEFAULTS[i+1]);
  }

  public boolean loadXml() {
    try ( FileInputStream in = new FileInputStream("configuration.xml") ) {
      values.loadFromXML(in);
      return true;
    } catch ( Exception e ) {
      return false;
    }
  }

  public String getValueStr(String key) {
    return values.getProperty(key);
  }

  public boolean getValueBool(String key) {
    return Boolean.parseBoolean(getValueStr(key));
  }
}
