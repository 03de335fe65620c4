/* stand-in for the missing library */
package Utils.file;

import java.io.*;
import java.nio.charset.Charset;
import java.util.List;
import org.apache.commons.csv.*;

public class CsvFile {
  private List<CSVRecord> rows;

  public void read(String path, String encoding) throws IOException {
    try ( CSVParser parser = CSVParser.parse(new File(path), Charset.forName(encoding), CSVFormat.DEFAULT) ) {
      rows = parser.getRecords();
    }
  }

  public int getRowCount() {
    return rows.size();
  }

  public CsvLine getRow(int index) {
    return new CsvLine(rows.get(index));
  }

  public static class CsvLine {
    private final CSVRecord record;

    CsvLine(CSVRecord record) {
      this.record = record;
    }

    public int getColumns() {
      return record.size();
    }

    public String getColumn(int index) {
      return record.get(index);
    }

    /** @return Value to insert: null for an empty field, else its text; throws when the row lacks column head. */
    public Object getColumnData(int index, String head) throws Exception {
      if ( index >= record.size() )
        throw new Exception("Row "+record.getRecordNumber()+" has no value for column "+head+".");
      return record.get(index).isEmpty() ? null : record.get(index);
    }
  }
}
