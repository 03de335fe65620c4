/* stand-in for the missing library */
package Utils.database;

public class SResult {
  private final String error;

  public SResult(String error) {
    this.error = error;
  }

  public int getCount() {
    return error == null ? 0 : 1;
  }

  public String getError() {
    return error;
  }
}
