package gr.alranix.fmypublic.desktop;

import java.text.NumberFormat;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

import gr.alranix.fmy.desktop.util.MyCurrencyRendererKathares;

/**
 * The application's main frame: a table whose amount columns 7 (net), 8 (discount)
 * and 9 (net minus discount) are shown by MyCurrencyRendererKathares.
 */
public class FmyDesktopView extends FrameView {

    public FmyDesktopView(SingleFrameApplication app) {
        super(app);
        JTable table = new JTable(new DefaultTableModel(5, 10));
        MyCurrencyRendererKathares renderer = new MyCurrencyRendererKathares(NumberFormat.getInstance());
        for (int col = 7; col <= 9; col++) {
            table.getColumnModel().getColumn(col).setCellRenderer(renderer);
        }
        setComponent(new JScrollPane(table));
    }
}
