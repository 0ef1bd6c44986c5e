/*
 * Table cell renderer that, on every cell paint while a row is selected, parses the comma-decimal
 * texts in columns 7 and 8 of that row, subtracts the second from the first and stores the
 * formatted difference in column 9. It then draws the cell's own value as a right-aligned label.
 * substituteString supplies the comma-to-dot conversion that parsing needs.
 */
package gr.alranix.fmy.desktop.util;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class MyCurrencyRendererKathares extends DefaultTableCellRenderer{
	NumberFormat currencyFormat;
	int targetRow;
	int targetCol;
	
	public MyCurrencyRendererKathares(NumberFormat currencyFormat) {
		super();
		this.currencyFormat = currencyFormat;
		targetRow = -1;
		targetCol = -1;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		
		String resultText = "";
		
		// Runs for every cell rendered, not just column 9, and only when some row is selected.
		if(table.getSelectedRow() >= 0){
			//for net amount
			String netText = "";
			if(table.getValueAt(table.getSelectedRow(), 7) != null && 
					table.getValueAt(table.getSelectedRow(), 7).toString().length() != 0){
				netText = table.getValueAt(table.getSelectedRow(), 7).toString().trim();
			}		
			
			//for discount amount
			String discountText = "";
			if(table.getValueAt(table.getSelectedRow(), 8) != null && 
					table.getValueAt(table.getSelectedRow(), 8).toString().length() != 0){
				discountText = table.getValueAt(table.getSelectedRow(), 8).toString().trim();
			}		
			
			
			// Both texts must be non-empty; otherwise column 9 is left unchanged. Text that is not
			// a number after conversion makes parseDouble throw NumberFormatException.
			if(netText.length() != 0 && discountText.length() != 0){
				double net = Double.parseDouble(substituteString(netText, ",", "."));
				double discount = Double.parseDouble(substituteString(discountText, ",", "."));

				double result = net - discount;

				// write the net minus discount into column 9 of the selected row
				// (only when it differs: each write repaints the table and so calls this renderer again)
				// The supplied currencyFormat formats the result, e.g. 100,00 minus 20,50 gives
				// 79.5.
				resultText = currencyFormat.format(result);
				if(!resultText.equals(table.getValueAt(table.getSelectedRow(), 9)))
					table.setValueAt(resultText, table.getSelectedRow(), 9);
			}			
		}
		
		
        String formatted = "";
        // A null value shows as 0,00 instead of an empty cell.
        if ( value == null ) {
            formatted = "0,00";
        } else {
        	formatted = value.toString();
        }
        
        // A new label is built per call, so settings on this renderer itself do not reach the
        // painted cell.
        JLabel result = new JLabel(formatted, SwingConstants.RIGHT);
        if (isSelected) {
            result.setBackground(table.getSelectionBackground());
            // JLabel is transparent by default, so without setOpaque the background colour would
            // not be painted.
            result.setOpaque(true);
            result.setForeground(table.getSelectionForeground());
        }
        // Focus reverses the selection colours and runs after the selection branch, so a focused
        // selected cell shows them swapped.
        if (hasFocus) {
            result.setForeground(table.getSelectionBackground());
            result.setBackground(table.getSelectionForeground());
            result.setOpaque(true);    
        }
        		
        return result;
	}
	
	public void setTargetCell(int riga, int colonna){
		targetRow = riga;
		targetCol = colonna;
	}
	
	/**
	 * Replaces every occurrence by rebuilding the string around each match; e.g. "100,00" splits
	 * at index 3 into "100" and "00" and yields "100.00". oldString must be non-empty and absent
	 * from newString, or indexOf keeps matching and the loop never ends.
	 */
	protected String substituteString(final String source, final String oldString, final String newString) {
		String workingSource = source;
		int idx = 0;
		final int oldLen = oldString.length();

		while (true) {
			idx = workingSource.indexOf(oldString);
			if (idx == -1)
				break;
			String startS = workingSource.substring(0, idx);
			String endS = workingSource.substring(startS.length() + oldLen,
					workingSource.length());
			workingSource = startS + newString + endS;
		}

		return workingSource;
	}
	
}
