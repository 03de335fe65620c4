/* stand-in for the missing library */
package Tools;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

public class TFrame extends JFrame {
  public TFrame(JPanel panel, int w, int h, String title, boolean resizable) {
    super(title);
    setContentPane(panel);
    setSize(w,h);
    setResizable(resizable);
    /* report the panel's room wherever the panel is shown */
    panel.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        onResized(panel.getWidth(),panel.getHeight());
        panel.validate();
      } });
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { onClosing(); } });
  }

  public void onResized(int w, int h) {
  }

  public void onClosing() {
  }

  public void setIcon(String name) {
    setIconImage(loadIcon(name));
  }

  public void setMinimumSize(int w, int h) {
    setMinimumSize(new Dimension(w,h));
  }

  public static Image loadIcon(String name) {
    java.net.URL url = TFrame.class.getResource("/icons/"+name+".png");
    if ( url == null ) TDebug.print("Icon not found: "+name);
    return url == null ? null : new ImageIcon(url).getImage();
  }
}
