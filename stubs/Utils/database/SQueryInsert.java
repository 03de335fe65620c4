/* stand-in for the missing library */
package Utils.database;

import java.util.StringJoiner;

public class SQueryInsert {
  private final String table;
  private final StringJoiner columns = new StringJoiner(", "), values = new StringJoiner(", ");

  public SQueryInsert(String table) {
    this.table = table;
  }

  public void add(String column, Object value) {
    columns.add(column);
    if ( value == null ) values.add("NULL");
    else if ( value instanceof Number ) values.add(value.toString());
    else values.add("'"+value.toString().replace("'","''")+"'");
  }

  public String toString() {
    return "INSERT INTO "+table+" ("+columns+") VALUES ("+values+")";
  }
}
