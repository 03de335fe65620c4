/* stand-in for the missing library */
package Tools;

import javax.swing.*;

public class TButton extends JButton {
  public TButton(JPanel panel, String text) {
    super(text);
    addActionListener(e -> onClicked());
    panel.add(this);
  }

  public void onClicked() {
  }

  public void setIcon(String name) {
    java.awt.Image image = TFrame.loadIcon(name);
    if ( image != null ) setIcon(new ImageIcon(image));
  }

  public void set_size(int x, int y, int w) {
    setBounds(x,y,w,25);
  }
}
