/* stand-in for the missing library */
package Utils.database;

public class STableDB {
  public String name, key;
}
