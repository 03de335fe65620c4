/* stand-in for the missing library */
package Tools;

import javax.swing.*;

public class TCheckBox extends JCheckBox {
  public TCheckBox(JPanel panel, String text) {
    super(text);
    panel.add(this);
  }

  public void set_size(int x, int y, int w) {
    setBounds(x,y,w,25);
  }
}
