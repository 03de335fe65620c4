/* stand-in for the missing library */
package Tools;

import java.awt.BorderLayout;
import javax.swing.*;

public class TTextArea extends JPanel {
  private final JTextArea area = new JTextArea();
  private boolean autoscroll;

  public TTextArea(JPanel panel, String label) {
    super(new BorderLayout());
    add(new JLabel(label), BorderLayout.NORTH);
    add(new JScrollPane(area));
    panel.add(this);
  }

  public void setEditable(boolean flag) {
    area.setEditable(flag);
  }

  public void setAutoscroll(boolean flag) {
    autoscroll = flag;
  }

  public void clear() {
    SwingUtilities.invokeLater(() -> area.setText(""));
  }

  public void print(String text) {
    SwingUtilities.invokeLater(() -> {
      area.append(text);
      if ( autoscroll ) area.setCaretPosition(area.getDocument().getLength());
    });
  }

  public void println(String text) {
    print(text+"\n");
  }

  public void set_size(int x, int y, int w, int h) {
    setBounds(x,y,w,h);
  }
}
