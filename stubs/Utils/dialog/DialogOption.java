/* stand-in for the missing library */
package Utils.dialog;

import javax.swing.*;

public class DialogOption {
  public static int question(String text) {
    int[] answer = new int[1];
    Runnable ask = () -> answer[0] = JOptionPane.showConfirmDialog(null, text, "Question",
      JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ? 1 : 0;
    try {
      if ( SwingUtilities.isEventDispatchThread() ) ask.run();
      else SwingUtilities.invokeAndWait(ask);
    } catch ( Exception e ) {
      return 0;
    }
    return answer[0];
  }
}
