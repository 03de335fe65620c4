package csvimport;

import Utils.swing.STheme;

import javax.swing.SwingUtilities;

/**
 * CSV data import to VetAIS database.
 */
public class CsvImport {
  /**
   * Entry point to the CSV import program.
   * @param args Command line arguments.
   */
  public static void main(String[] args) {
    // Runs before any window is created.
    STheme.setPGS();
    SwingUtilities.invokeLater( new Runnable() {
      public void run() {
        // The dialog is built on the Swing event thread.
        new DlgCsvImport();
      }
    });
  }
  
}
