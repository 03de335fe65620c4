/* stand-in for the missing library */
package Tools.docking;

import Tools.TFrame;
import Utils.types.SEvent;

import java.awt.event.*;
import javax.swing.*;

public class TDockManager {
  private static final JFrame main = new JFrame();
  private static SEvent eventClose;

  static {
    /* closing only runs the close event */
    main.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    main.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { if ( eventClose != null ) eventClose.method(); } });
  }

  public static void setTitleAndIcon(String title, String icon) {
    main.setTitle(title);
    main.setIconImage(TFrame.loadIcon(icon));
  }

  public static void setEventClose(SEvent event) {
    eventClose = event;
  }

  public static void dockWindow(TFrame window) {
    main.setContentPane(window.getContentPane());
    main.setMinimumSize(window.getMinimumSize());
    main.setSize(window.getSize());
    main.setLocationRelativeTo(null);
    main.setVisible(true);
  }
}
