/* stand-in for the missing library */
package Utils.database;

public class SQueryDelete {
  private final String table;

  public SQueryDelete(String table) {
    this.table = table;
  }

  public String toString() {
    return "DELETE FROM "+table;
  }
}
