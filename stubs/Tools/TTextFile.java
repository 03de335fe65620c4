/* stand-in for the missing library */
package Tools;

import java.awt.BorderLayout;
import java.awt.event.*;
import javax.swing.*;
import javax.swing.filechooser.FileNameExtensionFilter;

public class TTextFile extends JPanel {
  private final JTextField field = new JTextField();
  private final JFileChooser chooser = new JFileChooser(".");

  public TTextFile(JPanel panel, String label) {
    super(new BorderLayout());
    JButton browse = new JButton("...");
    browse.addActionListener(e -> browse());
    add(new JLabel(label), BorderLayout.NORTH);
    add(field);
    add(browse, BorderLayout.EAST);
    panel.add(this);
  }

  private void browse() {
    if ( chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION )
      field.setText(chooser.getSelectedFile().getPath());
  }

  public void addFilter(String ext, String description) {
    FileNameExtensionFilter filter = new FileNameExtensionFilter(description, ext.replace(".",""));
    chooser.addChoosableFileFilter(filter);
    chooser.setFileFilter(filter);
  }

  public void setEnableFullClickSize() {
    field.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) { browse(); } });
  }

  public String getFilePath() {
    return field.getText();
  }

  public void set_size(int x, int y, int w) {
    setBounds(x,y,w,50);
  }
}
