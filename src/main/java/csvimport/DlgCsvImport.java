package csvimport;

import Tools.Configuration;
import Tools.TButton;
import Tools.TCheckBox;
import Tools.TCombo;
import Tools.TDebug;
import Tools.TFrame;
import Tools.TPanel;
import Tools.TTextArea;
import Tools.TTextFile;
import Tools.docking.TDockManager;

import Utils.database.SDatabase;
import Utils.database.SQueryDelete;
import Utils.database.SQueryInsert;
import Utils.database.SResult;
import Utils.database.STableDB;
import Utils.dialog.DialogOption;
import Utils.dialog.DialogProgress;
import Utils.file.CsvFile;
import Utils.types.SEvent;

import java.util.List;

public class DlgCsvImport {
  
  private DialogProgress task;
  private List<STableDB> tables;
  private TFrame window;
  private TPanel desktop;
  private TTextArea ta_log;
  private TTextFile tf_file;
  private TCombo cb_tables;
  private TCheckBox ch_empty;
  private TButton bt_import;
  
  
  public DlgCsvImport() {
    
    /* initialize components, show window and connect to database */
    initialize();
    // Runs after initialize because its log messages go to the log area created there.
    connect();
    
  }
  
  
  /**
   * Initialize and show CSV import window.
   */
  private void initialize() {
    
    /* set program and window titles */
    TDockManager.setTitleAndIcon("VetAIS CSV Import","win_csvimport");
    TDockManager.setEventClose(new SEvent() {
      // Closing from the dock manager asks the same exit question as closing the window.
      public void method() { window_close(); } });
      
    /* enable debug logs for tools package */
    TDebug.enable(true);
    
    /* initialize components */
    desktop = new TPanel();
    tf_file = new TTextFile(desktop,"CSV file:");
    tf_file.setEnableFullClickSize();
    tf_file.addFilter(".csv", "CSV file");
    cb_tables = new TCombo(desktop,"Table name:",false);
    ch_empty = new TCheckBox(desktop,"Empty table before import");
    
    ta_log = new TTextArea(desktop,"Log");
    ta_log.setEditable(false);
    ta_log.setAutoscroll(true);
    
    bt_import = new TButton(desktop,"Import") {
      public void onClicked() { bt_import(); } };
    bt_import.setIcon("btico_default");
    
    window = new TFrame(desktop,900,600,"VetAIS CSV Import",true) {
      public void onResized(int w, int h) { window_resize(w,h); }
      public void onClosing() { window_close(); } };
      
    /* initialize window */  
    window.setIcon("win_csvimport");
    window.setName("CSV Import");
    // Closing must go through onClosing so window_close can ask before exiting.
    window.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    window.setMinimumSize(600,400);
    TDockManager.dockWindow(window);
    
    
  }
  
  
  /**
   * Resize window components.
   * @param w Window width.
   * @param h Window height.
   */
  private void window_resize(final int w, final int h) {
    
    /* calculate components sizes */
    desktop.set_size(0,0,w,h);
    // Two columns with 5 px margins at the left, middle and right, e.g. w=900 gives w0=442.
    int x0 = 5, y0 = 5, w0 = (w-15)/2, h0 = 50;
    tf_file.set_size(x0,y0,w0);
    
    { int x1 = x0+w0+5, y1 = y0, w1 = w0, h1 = h0;
      cb_tables.set_bounds(x1,y1,w1);
    
      { int x2 = x0, y2 = y1+h1, w2 = w0, h2 = 25;
        ch_empty.set_size(x2,y2,w2);
      
        { int x3 = w-125, y3 = y2, w3 = 120;
          bt_import.set_size(x3,y3,w3);
        
          { int x4 = x0, y4 = y2+h2, w4 = w-10, h4 = h-y4-10;
           ta_log.set_size(x4,y4,w4,h4);
          }
        }
      }
    }
    
  }
  
  
  /**
   * Program exit event.
   */
  private void window_close() {
    
    /* disable current unfinished task */
    if ( task != null )
      task.disable();
    
    /* question for exit program */
    if ( DialogOption.question("Exit program?") != 1 )
      return;
    
    /* disconnect database and exit program */
    SDatabase.disconnect();
    window.dispose();
    System.exit(0);
    
  }
  
  
  /**
   * Connect to database and fill combo list of tables.
   */
  private void connect() {
    
    /* load configuration from XML file */
    Configuration configuration = new Configuration();
    // If the XML does not load, the values below come from the defaults.
    if ( configuration.loadXml() ) {
      msg("Configuration from XML loaded.");
    } else {
      msg("Using default configuration for XML.");
    }
    
    /* get connection from configuration file */
    String driver = configuration.getValueStr("database_driver");
    String dbConnect = configuration.getValueStr("database_connect");
    String ip = configuration.getValueStr("database_ip");
    String port = configuration.getValueStr("database_port");
    String dbName = configuration.getValueStr("database_name");
    String user = configuration.getValueStr("database_user");
    String pass = configuration.getValueStr("database_password");
    boolean bSSL = configuration.getValueBool("database_ssl");
    
    /* connect to database */
    boolean connected = SDatabase.connect(driver, dbConnect, ip, port, dbName, user, pass, bSSL);
    
    /* write logs */
    if ( connected == true ) {
      msg("Connected to database : "+SDatabase.getDatabaseEngineName());
      
      /* fill combo list of tables */
      cb_tables_fill();
      
    } else {
      msg("Connection to database failed : "+SDatabase.getDatabaseEngineName());
    }
    
  }
  
  
  /**
   * Start import table data from CSV file.
   */
  private void bt_import() {
    
    /* check if task is already running */
    if ( task != null && task.isRunning() ) return;
    
    /* create new task thread */
    task = new DialogProgress() {
      // The import runs in the progress task, not on the event thread.
      public void method() { bt_import_task(); } };
    task.start();
    
  }
  
  
  /**
   * Import data rows from CSV file into selected table.
   */
  private void bt_import_task() {
    
    /* set task name */
    task.setMessage("Initializing task...");
    
    /* clear log */
    ta_log.clear();
    
    /* check database connection */
    if ( SDatabase.is_connected() == false ) {
      msg("Database is not connected.");
      return;
    }
    
    /* check if file name is defined */
    String filePath = tf_file.getFilePath();
    if ( filePath.isEmpty() ) {
      ta_log.println("Please select a csv file.");
      return;
    }
    
    /* get selected table name and check if defined */
    String table = cb_tables.getSelectedItemStr();
    if ( table.isEmpty() ) {
      msg("Please select a table.");
      return;
    }
    
    /* empty table if checkbox is selected */
    if ( ch_empty.isSelected() == true ) {
      
      /* question for confirm */
      String msg = "Do you realy want to delete all rows in table "+table+"? This change will be permanent.";
      // Any answer other than 1 stops the import before anything is deleted.
      if ( DialogOption.question(msg) != 1 )
        return;
      
      /* empty table */
      SQueryDelete queryDelete = new SQueryDelete(table);
      // This runs before the CSV is read, so a CSV that fails to load still leaves the table
      // emptied.
      SResult resultDelete = SDatabase.execute(queryDelete);
      
      /* check query result */
      if ( resultDelete.getCount() != 0 ) {
        msg("Failed to delete all rows from table "+table+".");
        return;
      }
      
    }
    
    /* read csv data */
    try {
      
      /* read and parse CSV file */
      CsvFile csv = new CsvFile();
      csv.read(filePath, "UTF8");
      
      /* read record count */
      int rows = csv.getRowCount();
      // Row 0 is the header, so a file holding only the header has no data lines.
      if ( rows < 2 ) {
        msg("There are no data lines in CSV file.");
        return;
      }
      
      /* read header line */
      CsvFile.CsvLine header = csv.getRow(0);
      
      /* read key column of selected table */
      String key = getTableKey();
      if ( key == null ) {
        msg("Table key not defined for table ["+table+"]");
        return;
      }
      
      /* read max ID from database table */
      int id = SDatabase.getMax(table, key);
      // A maximum below 1 stops the import before any insert.
      if ( id < 1 ) {
        msg("Failed to get max ID for table ["+table+"] and key ["+key+"]");
        return;
      }
      
      /* read columns count */
      int cols = header.getColumns();
      
      /* set progress counter */
      task.setMaxProgressCounter(rows-1);
      // The progress maximum is rows-1 because the header row is not inserted.
      task.setMessage("Executing query commands");
      
      /* read data lines */
      for ( int row=1; row<rows; ++row ) {
        
        /* increase progress counter */
        task.increaseProgress();
        
        /* check if task is closing */
        if ( task.isClosing() == true )
          return;
        
        /* create INSERT query object */
        SQueryInsert q = new SQueryInsert(table);
        
        /* add ID column */
        q.add(key, id++);
        
        /* read data columns and parse values */
        CsvFile.CsvLine params = csv.getRow(row);
        String head;
        Object data;
        
        /* read parameters */
        for ( int col=0; col<cols; ++col ) {
          
          /* read header name and data value of column */
          head = header.getColumn(col);
          // The header gives the column count, so extra values in a data row are ignored. Each
          // value is parsed under its header name.
          data = params.getColumnData(col, head);
          
          /* add parameter */
          q.add(head, data);
          
        }
        
        /* execute insert query */
        String queryInsert = q.toString();
        // The SQL is logged before it runs, so the failing statement is visible in the log.
        ta_log.println(queryInsert);
        SResult resultInsert = SDatabase.execute(queryInsert);
        
        /* check query result */
        if ( resultInsert.getCount() != 0 ) {
          // The first failing row stops the import, and later rows are not attempted.
          msg("Failed to execute insert query :\n"+resultInsert.getError());
          return;
        }
        
      }
      
    } catch ( Exception e ) {
      // This catches errors from both reading the file and building the inserts.
      msg("Failed to read CSV:"+e.getMessage());
      return;
    }
    
  }
  
  
  /**
   * Fill combo with database table names from current schema.
   */
  private void cb_tables_fill() {
    
    /* read tables from current database */
    try {
      
      msg("Reading tables from database.");
      
      tables = SDatabase.getTables();
      
      // Each combo item ID equals its index in tables, which getTable relies on.
      int id = 0;
      for ( STableDB table : tables )
        cb_tables.addItem(id++, table.name);

    } catch ( Exception e ) {
      e.printStackTrace();
      msg("Failed to read tables from database.");
    }
    
  }
  
  
  
  /***********************************• General •************************************/
  
  
  /**
   * Write text line to log area.
   * @param text Message text.
   */
  private void msg(String text) {
    ta_log.println(text);
  }
  
  
  /**
   * Get table combo selected item.
   * @return Selected item or null when not defined.
   */
  private STableDB getTable() {
    int index = cb_tables.getSelectedItemID();
    // Returns null when nothing is selected or when tables were never loaded because the
    // connection failed.
    if ( tables != null && index >= 0 && index < tables.size())
      return tables.get(index);
    return null;
  }
  
  
  /**
   * Get table key id from combo selected item.
   * @return Key ID or null when not defined.
   */
  private String getTableKey() {
    STableDB table = getTable();
    if ( table == null ) return null;
    // A null key is treated the same as no table and stops the import.
    return table.key;
  }
  
  
}
