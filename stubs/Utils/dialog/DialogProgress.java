/* stand-in for the missing library */
package Utils.dialog;

import java.awt.BorderLayout;
import java.awt.event.*;
import javax.swing.*;

public abstract class DialogProgress {
  private final JDialog dialog = new JDialog();
  private final JLabel message = new JLabel(" ");
  private final JProgressBar bar = new JProgressBar();
  private volatile boolean running, closing;

  public abstract void method();

  public void start() {
    /* show dialog */
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> disable());
    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { disable(); } });
    dialog.add(message, BorderLayout.NORTH);
    dialog.add(bar);
    dialog.add(cancel, BorderLayout.SOUTH);
    dialog.setSize(400,120);
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
    /* run task */
    running = true;
    new Thread(() -> {
      try {
        method();
      } finally {
        running = false;
        SwingUtilities.invokeLater(dialog::dispose);
      }
    }).start();
  }

  public boolean isRunning() {
    return running;
  }

  /** @return True after Cancel, closing the dialog or disable(). */
  public boolean isClosing() {
    return closing;
  }

  public void disable() {
    closing = true;
  }

  public void setMessage(String text) {
    SwingUtilities.invokeLater(() -> message.setText(text));
  }

  public void setMaxProgressCounter(int max) {
    SwingUtilities.invokeLater(() -> bar.setMaximum(max));
  }

  public void increaseProgress() {
    SwingUtilities.invokeLater(() -> bar.setValue(bar.getValue()+1));
  }
}
