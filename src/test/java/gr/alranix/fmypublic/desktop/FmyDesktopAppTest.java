/*
 * Starts the desktop application once, then checks on the Swing event thread that its main view
 * sits inside a visible main frame and how the amount columns of the view's table behave. The
 * second test fills rows through the table, selects a row and renders cells, expecting column 9 to
 * hold net minus discount.
 */
package gr.alranix.fmypublic.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class FmyDesktopAppTest {

    /**
     * Every test reads the running application through getApplication, so this must run first.
     */
    @BeforeClass public static void launch() throws Exception {
        FmyDesktopApp.main(new String[0]);
    }

    @Test public void startupShowsTheMainFrame() throws Exception {
        // A failed assertion inside the task comes back as an exception from invokeAndWait and
        // fails the test.
        SwingUtilities.invokeAndWait(() -> {
            FmyDesktopApp app = FmyDesktopApp.getApplication();
            assertTrue(app.getMainFrame().isVisible());
            Component view = app.getMainView().getComponent();
            assertTrue(SwingUtilities.isDescendingFrom(view, app.getMainFrame()));
        });
    }

    @Test public void selectedRowGetsNetMinusDiscountInColumn9() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTable table = (JTable) ((JScrollPane) FmyDesktopApp.getApplication().getMainView().getComponent())
                    .getViewport().getView();
            // Amounts use a comma as decimal separator; rendering column 7 of selected row 0
            // should store 100,00 − 20,50 = 79.5 in column 9.
            table.setValueAt("100,00", 0, 7);
            table.setValueAt("20,50", 0, 8);
            table.setRowSelectionInterval(0, 0);
            render(table, 0, 7);
            assertEquals(NumberFormat.getInstance().format(79.5), table.getValueAt(0, 9));
            // A one-element array lets the listener lambda count model writes.
            int[] writes = {0};
            table.getModel().addTableModelListener(e -> writes[0]++);
            render(table, 0, 9);
            assertEquals("an unchanged result is not written again, so painting ends", 0, writes[0]);

            // With an empty discount, the preset value in column 9 must stay.
            table.setValueAt("100,00", 1, 7);
            table.setValueAt("", 1, 8);
            table.setValueAt("kept", 1, 9);
            table.setRowSelectionInterval(1, 1);
            render(table, 1, 7);
            assertEquals("kept", table.getValueAt(1, 9));

            // Row 2 was never filled, so its null discount should render as zero.
            assertEquals("0,00", ((JLabel) render(table, 2, 8)).getText());
        });
    }

    private static Component render(JTable table, int row, int col) {
        return table.prepareRenderer(table.getCellRenderer(row, col), row, col);
    }
}
