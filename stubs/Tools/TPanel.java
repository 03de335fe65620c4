/* stand-in for the missing library */
package Tools;

public class TPanel extends javax.swing.JPanel {
  public TPanel() {
    super(null);
  }

  public void set_size(int x, int y, int w, int h) {
    setBounds(x,y,w,h);
  }
}
