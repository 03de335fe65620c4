package csvimport;

import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.WindowEvent;
import java.nio.file.*;
import java.sql.*;
import java.util.function.BooleanSupplier;
import javax.swing.*;
import org.junit.*;

/** The jobs, started as CsvImport.main starts them, on the database of stubs/database.sh. */
public class CsvImportTest {
  private static Connection db;
  private static JFrame main;
  private static String startLog;

  @BeforeClass
  public static void start() throws Exception {
    db = DriverManager.getConnection("jdbc:postgresql://localhost/csvimport", "csvimport", "csvimport");
    CsvImport.main(null);
    invokeAndWait(() -> main = (JFrame) Frame.getFrames()[0]);
    startLog = log();
  }

  @Before
  public void resetAnimals() throws Exception {
    db.createStatement().execute("DELETE FROM animal");
    PreparedStatement insert = db.prepareStatement("INSERT INTO animal VALUES (?, ?, ?)");
    insert.setInt(1, 7);
    insert.setString(2, "Old");
    insert.setString(3, "cow");
    insert.execute();
  }

  /** The window shows connected, with the tables, and lays out on resize. */
  @Test
  public void startsConnectedAndLaysOut() throws Exception {
    assertTrue(startLog, main.isShowing() && startLog.contains("Connected to database : PostgreSQL"));
    assertEquals("VetAIS CSV Import", main.getTitle());
    JComboBox<?> tables = find(main, JComboBox.class, null);
    assertEquals("animal owner", tables.getItemAt(0)+" "+tables.getItemAt(1));
    invokeAndWait(() -> main.setSize(700, 500));
    waitFor(() -> find(main, JButton.class, "Import").getX() == 700-125);
  }

  /** Ids from MAX+1, one INSERT a line, quoted, accented and empty values. */
  @Test
  public void importsRowsFromNextId() throws Exception {
    assertTrue(importCsv("name,species\n\"Rex \"\"Jr\"\", O'Brien\",dog\nMía,\n", false).matches("(INSERT INTO animal .+\n){2}"));
    assertEquals("7 Old cow;8 Rex \"Jr\", O'Brien dog;9 Mía null", animals());
  }

  /** No leaves the table, Yes empties it first. */
  @Test
  public void emptiesTableOnlyOnYes() throws Exception {
    for ( String button : new String[] { "No", "Yes" } ) {
      startImport("name,species\nMia,cat\n", true);
      answer("Do you realy want to delete all rows in table animal", button);
      finished();
      assertEquals(button.equals("No") ? "7 Old cow" : "1 Mia cat", animals());
    }
  }

  /** Closing asks to exit; No keeps the window. */
  @Test
  public void closingAsksAndNoKeepsOpen() throws Exception {
    SwingUtilities.invokeLater(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
    answer("Exit program?", "No");
    invokeAndWait(() -> assertTrue(main.isShowing()));
  }

  /** Mistakes: no file, no data lines, a short row, a failing insert stops the import. */
  @Test
  public void logsMistakes() throws Exception {
    assertEquals("Please select a csv file.\n", importCsv(null, false));
    assertEquals("There are no data lines in CSV file.\n", importCsv("name,species\n", false));
    assertTrue(importCsv("name,species\nRex\n", false).matches("Failed to read CSV:.*species.*\n"));
    String log = importCsv("name,colour\nRex,red\nMia,grey\n", false);
    assertTrue(log, log.matches("(?s)INSERT INTO animal .+\nFailed to execute insert query :\n.*colour.*"));
    assertEquals("7 Old cow", animals());
  }

  /** Import csv (null: no file) into animal and give the log. */
  private static String importCsv(String csv, boolean empty) throws Exception {
    startImport(csv, empty);
    return finished();
  }

  private static void startImport(String csv, boolean empty) throws Exception {
    Path file = Files.writeString(Files.createTempFile(null, null), csv == null ? "" : csv);
    invokeAndWait(() -> {
      find(main, JTextField.class, null).setText(csv == null ? "" : ""+file);
      find(main, JComboBox.class, null).setSelectedItem("animal");
      find(main, JCheckBox.class, null).setSelected(empty);
      find(main, JButton.class, "Import").doClick();
    });
  }

  /** @return The log once the import has ended. */
  private static String finished() throws Exception {
    waitFor(() -> dialog(null) == null);
    return log();
  }

  private static void answer(String text, String button) throws Exception {
    waitFor(() -> dialog(text) != null);
    invokeAndWait(() -> find(dialog(text), JButton.class, button).doClick());
  }

  /** @return A showing dialog, the one asking a question that starts with text unless null. */
  private static Window dialog(String text) {
    for ( Window w : Window.getWindows() ) {
      JOptionPane pane = find(w, JOptionPane.class, null);
      if ( w instanceof JDialog && w.isShowing()
          && ( text == null || pane != null && pane.getMessage().toString().startsWith(text) ) ) return w;
    }
    return null;
  }

  private static String log() throws Exception {
    invokeAndWait(() -> {});
    return find(main, JTextArea.class, null).getText();
  }

  private static String animals() throws Exception {
    ResultSet rs = db.createStatement().executeQuery(
      "SELECT string_agg(id || ' ' || name || ' ' || coalesce(species, 'null'), ';' ORDER BY id) FROM animal");
    rs.next();
    return rs.getString(1);
  }

  /** @return The first component of type below root, a button with text unless null. */
  private static <T> T find(Container root, Class<T> type, String text) {
    for ( Component c : root.getComponents() ) {
      if ( type.isInstance(c) && ( text == null || text.equals(((AbstractButton) c).getText()) ) )
        return type.cast(c);
      T found = c instanceof Container ? find((Container) c, type, text) : null;
      if ( found != null ) return found;
    }
    return null;
  }

  private static void waitFor(BooleanSupplier condition) throws Exception {
    for ( int i = 0; i < 100 && !condition.getAsBoolean(); ++i ) Thread.sleep(100);
    assertTrue(condition.getAsBoolean());
  }
}
