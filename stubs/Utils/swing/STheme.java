/* stand-in for the missing library */
package Utils.swing;

public class STheme {
  public static void setPGS() {
    try {
      javax.swing.UIManager.setLookAndFeel(new com.pagosoft.plaf.PgsLookAndFeel());
    } catch ( Exception e ) {
      System.err.println("Failed to set look and feel: "+e);
    }
  }
}
