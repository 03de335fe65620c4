/* stand-in for the missing library */
package Tools;

public class TDebug {
  private static boolean enabled;

  public static void enable(boolean flag) {
    enabled = flag;
  }

  public static void print(String text) {
    if ( enabled ) System.err.println(text);
  }
}
