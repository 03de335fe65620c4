/* stand-in for the missing library */
package Tools;

import java.awt.BorderLayout;
import java.util.*;
import javax.swing.*;

public class TCombo extends JPanel {
  private final JComboBox<String> combo = new JComboBox<>();
  private final List<Integer> ids = new ArrayList<>();

  public TCombo(JPanel panel, String label, boolean editable) {
    super(new BorderLayout());
    combo.setEditable(editable);
    add(new JLabel(label), BorderLayout.NORTH);
    add(combo);
    panel.add(this);
  }

  public void addItem(int id, String text) {
    ids.add(id);
    combo.addItem(text);
  }

  public int getSelectedItemID() {
    int index = combo.getSelectedIndex();
    return index < 0 ? -1 : ids.get(index);
  }

  public String getSelectedItemStr() {
    Object item = combo.getSelectedItem();
    return item == null ? "" : item.toString();
  }

  public void set_bounds(int x, int y, int w) {
    setBounds(x,y,w,50);
  }
}
